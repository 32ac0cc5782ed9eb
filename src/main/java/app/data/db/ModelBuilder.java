package app.data.db;

import attributes.ExceptionDetails;
import attributes.ExceptionInfo;
import attributes.Execution;
import attributes.ReportLevel;
import attributes.ReportList;

import android.accounts.Account;
import android.content.ComponentName;

import com.braterio.karaoke.data.source.local.db.AppDatabase;

import adapters.InsertAdapter;
import adapters.StatementAdapter;

import callbacks.TabsCallback;

import client.ClientConfig;

import container.Container;

import entry.MusicServiceEntryPoint;

import install.AuthToken;
import install.RegistrationResponse;
import install.ResponseCode;

import java.util.HashMap;
import java.util.HashSet;

import media.MusicSource;

import modules.Module;

import resolver.ResolverComponents;
import resolver.TypeParameterResolver;

import scopes.ScopeSet;

import signin.SignInConfig;

import storage.Storage;

import tabs.TabsService;

import text.StringBuilderHelper;

import util.Lazy;

/**
 * Holds five untyped slots. Each constructor fills them with different types, and each build or
 * getter method casts them back. Only the methods that match the constructor used will work; the
 * others throw ClassCastException.
 */
public final class ModelBuilder {
    public Object converter;
    public Object database;
    public Object entityAdapter;
    public Object normalizer;
    public Object songDao;

    /**
     * Only argument 4 preloads songDao with SignInConfig.defaultConfig. Any other value leaves
     * every slot null, to be filled later.
     */
    public ModelBuilder(int i10) {
        if (i10 != 4) {
            return;
        }
        this.songDao = SignInConfig.defaultConfig;
    }

    public static String sourceToString(ModelBuilder modelBuilder, MusicSource musicSource) {
        if (musicSource == null) {
            return null;
        }
        // This maps by ordinal, while stringToSource maps by name. The two round-trip only while
        // Local, Online and Cloud keep ordinals 0, 1 and 2.
        int ordinal = musicSource.ordinal();
        if (ordinal == 0) {
            return "Local";
        }
        if (ordinal == 1) {
            return "Online";
        }
        if (ordinal == 2) {
            return "Cloud";
        }
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + musicSource);
    }

    /**
     * Null maps to null. Any text other than the three exact, case-sensitive names throws.
     */
    public static MusicSource stringToSource(String str) {
        if (str == null) {
            return null;
        }
        switch (str) {
            case "Online":
                return MusicSource.Online;
            case "Cloud":
                return MusicSource.Cloud;
            case "Local":
                return MusicSource.Local;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        }
    }

    public final ReportLevel buildReportLevel() {
        // Every missing required field is collected before throwing. For example, if both are
        // absent the message is "Missing required properties: execution uiOrientation". The other
        // three slots may stay null.
        String str = ((Execution) this.database) == null ? " execution" : "";
        if (((Integer) this.songDao) == null) {
            str = str.concat(" uiOrientation");
        }
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        return new ReportLevel((Execution) this.database, (ReportList) this.converter, (ReportList) this.entityAdapter, (Boolean) this.normalizer, (Integer) this.songDao);
    }

    public final ExceptionInfo buildException() {
        // type, frames and overflowCount are required. converter and normalizer may be null.
        String str = ((String) this.database) == null ? " type" : "";
        if (((ReportList) this.entityAdapter) == null) {
            str = str.concat(" frames");
        }
        if (((Integer) this.songDao) == null) {
            str = StringBuilderHelper.join(str, " overflowCount");
        }
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        return new ExceptionInfo((String) this.database, (String) this.converter, (ReportList) this.entityAdapter, (ExceptionDetails) this.normalizer, (Integer) this.songDao);
    }

    /**
     * Valid only after the ResolverComponents constructor. If the database slot is null, this
     * throws NullPointerException.
     */
    public final Module getOwnerModule() {
        return ((ResolverComponents) this.database).module;
    }

    public final Storage getComponent() {
        return ((ResolverComponents) this.database).storage;
    }

    public ModelBuilder(ReportLevel crashDetails) {
        // The slots mirror the argument order that buildReportLevel passes. Copying a ReportLevel
        // and building again therefore gives the same values.
        this.database = crashDetails.execution;
        this.converter = crashDetails.customAttributes;
        this.entityAdapter = crashDetails.appExitInfo;
        this.normalizer = crashDetails.background;
        this.songDao = crashDetails.uiOrientation;
    }

    public ModelBuilder(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.converter = new InsertAdapter(this, appDatabase, 7);
        // Variant 0 deletes QueueModelDb rows and variant 1 updates them.
        this.entityAdapter = new QueueKaraAdapter(this, appDatabase, 0);
        this.normalizer = new QueueKaraAdapter(this, appDatabase, 1);
        this.songDao = new StatementAdapter(this, appDatabase, 1);
    }

    public ModelBuilder(TabsService service, TabsCallback callback, ComponentName componentName) {
        this.database = new Object();
        this.converter = service;
        this.entityAdapter = callback;
        this.normalizer = componentName;
        this.songDao = null;
    }

    public ModelBuilder(ResolverComponents components, TypeParameterResolver typeParameterResolver, Lazy delegateForDefaultTypeQualifiers) {
        this.database = components;
        this.converter = typeParameterResolver;
        this.entityAdapter = delegateForDefaultTypeQualifiers;
        // Both slots hold the same Lazy instance.
        this.normalizer = delegateForDefaultTypeQualifiers;
        // This is assigned last, after the other slots are set, because the entry point receives
        // this builder.
        this.songDao = new MusicServiceEntryPoint(this, typeParameterResolver);
    }

    public ModelBuilder(Container container) {
        this.database = container;
        this.converter = new HashMap<>();
        this.entityAdapter = new HashSet<>();
        this.normalizer = new HashMap<>();
    }

    /**
     * Unlike the report builders, this one has no required-field check. Null slots are passed
     * through as null.
     */
    public final ClientConfig buildClientConfig() {
        return new ClientConfig((Account) this.database, (ScopeSet) this.converter, (String) this.entityAdapter, (String) this.normalizer, (SignInConfig) this.songDao);
    }

    public final RegistrationResponse buildResponse() {
        return new RegistrationResponse((String) this.database, (String) this.converter, (String) this.entityAdapter, (AuthToken) this.normalizer, (ResponseCode) this.songDao);
    }
}
