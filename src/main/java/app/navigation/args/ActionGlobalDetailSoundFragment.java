/*
 * Navigation directions carrying a required chart category and an optional ChartAllDataModel to
 * the detail sound destination. The constructor stores both in a map under the keys category and
 * searConfig. getArguments copies the map into a Bundle, choosing Parcelable or Serializable
 * storage per value. equals and hashCode compare key presence and values, so two direction objects
 * with equal arguments count as the same navigation.
 */
package app.navigation.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.model.remote.ChartAllDataModel;
import com.braterio.karaoke.model.remote.ChartCateModel;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalDetailSoundFragment implements NavDirections {
    /**
     * The keys are category and searConfig; getArguments, equals and hashCode all read them from
     * this map.
     */
    public final HashMap arguments;

    public ActionGlobalDetailSoundFragment(ChartCateModel category, ChartAllDataModel chartAllDataModel) {
        super();
        this.arguments = new HashMap();
        // Only the category is checked; a null chartAllDataModel is stored and later written to
        // the Bundle as a null Parcelable.
        if(category == null) {
            throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
        }

        this.arguments.put("category", category);
        this.arguments.put("searConfig", chartAllDataModel);
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if(this.arguments.containsKey("category")) {
            ChartCateModel category = (ChartCateModel)this.arguments.get("category");
            // Serializable storage is used only when the class is not Parcelable and the value is
            // non-null. A null value, or any Parcelable class, goes to putParcelable.
            if(!Parcelable.class.isAssignableFrom(ChartCateModel.class) && category != null) {
                // A non-null value of a class that is neither Parcelable nor Serializable cannot
                // go in a Bundle, so this throws instead of dropping the argument.
                if(!Serializable.class.isAssignableFrom(ChartCateModel.class)) {
                    throw new UnsupportedOperationException(ChartCateModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                bundle.putSerializable("category", (Serializable)Serializable.class.cast(category));
            } else {
                bundle.putParcelable("category", (Parcelable)Parcelable.class.cast(category));
            }
        }

        if(this.arguments.containsKey("searConfig")) {
            ChartAllDataModel searConfig = (ChartAllDataModel)this.arguments.get("searConfig");
            if(!Parcelable.class.isAssignableFrom(ChartAllDataModel.class) && searConfig != null) {
                if(!Serializable.class.isAssignableFrom(ChartAllDataModel.class)) {
                    throw new UnsupportedOperationException(ChartAllDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                bundle.putSerializable("searConfig", (Serializable)Serializable.class.cast(searConfig));
            } else {
                bundle.putParcelable("searConfig", (Parcelable)Parcelable.class.cast(searConfig));
            }
        }

        return bundle;
    }

    public ChartCateModel getCategory() {
        return (ChartCateModel)this.arguments.get("category");
    }

    public ChartAllDataModel getSearConfig() {
        return (ChartAllDataModel)this.arguments.get("searConfig");
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        else if(object == null || ActionGlobalDetailSoundFragment.class != object.getClass()) {
            return false;
        }

        ActionGlobalDetailSoundFragment other = (ActionGlobalDetailSoundFragment)object;
        // Key presence is compared before the values, because a missing key and a key stored with
        // null both make the getter return null.
        if(this.arguments.containsKey("category") != other.arguments.containsKey("category")) {
            return false;
        }
        else if(this.getCategory() != null ? !this.getCategory().equals(other.getCategory()) : other.getCategory() != null) {
            return false;
        }
        else if(this.arguments.containsKey("searConfig") != other.arguments.containsKey("searConfig")) {
            return false;
        }
        else {
            boolean searConfigEqual = this.getSearConfig() != null ? this.getSearConfig().equals(other.getSearConfig()) : other.getSearConfig() == null;
            if(searConfigEqual) {
                return true;
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // For example, with both values null: (0 + 31) * 31 = 961, searConfig adds nothing, and
        // the return gives 961 * 31 + 2131361871 = 2131391662. Larger value hashes wrap around in
        // int arithmetic.
        int result = ((this.getCategory() != null ? this.getCategory().hashCode() : 0) + 31) * 31;
        if(this.getSearConfig() != null) {
            result += this.getSearConfig().hashCode();
        }

        return result * 31 + 2131361871;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_detailSoundFragment;
    }

    @Override
    public String toString() {
        return "ActionGlobalDetailSoundFragment(actionId=" + getActionId() + "){" +
                "category=" + this.getCategory() +
                ", searConfig=" + this.getSearConfig() + "}";
    }
}
