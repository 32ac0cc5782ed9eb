/*
 * Creates model loaders whose type depends on kind, each built around a delegate fixed at
 * construction. Kind 0 wraps the passed or shared client in a kind 0 MultiModelLoader, and kind 1
 * wraps a c_2 built over this factory in a kind 2 MultiModelLoader. Kind 2 wraps a new t0_2 in an
 * a_2. The int constructor's default path reuses one client across instances and creates it on
 * first use.
 */
package network;

import app.net.http.f0_2;
import app.net.http.j_2;

import app.core.t0_2;

import ua.c_2;

import y5.a0_2;
import y5.e0_2;
import y5.z_2;

import z5.a_2;

public final class ModelLoaderFactory implements a0_2 {
    public final Object delegate;

    public int kind;

    public static volatile f0_2 sharedClient;


    public ModelLoaderFactory(f0_2 client) {
        this.kind = 0;
        this.delegate = client;
    }

    @Override
    public void a() {
    }

    @Override
    public z_2 b(e0_2 multiFactory) {
        // Kind 0 and 1 map to MultiModelLoader kinds 0 and 2; any other kind gets an a_2.
        if(kind == 0)
            return new MultiModelLoader((j_2) this.delegate, 0);
        else if(kind == 1)
            return new MultiModelLoader((c_2) this.delegate ,2) ;

        return new a_2((t0_2) this.delegate);
    }

    public ModelLoaderFactory(int kind) {

        if(kind == 1)
        {
            this.kind = kind;
            this.delegate = new c_2(this,17);
            return;
        }
        if (kind == 2)
        {
            this.kind = kind;
            this.delegate = new t0_2();
            return;
        }

        // Lazily creates the client shared by every default factory.
        if (sharedClient == null) {
            synchronized (ModelLoaderFactory.class) {

                // Checked again under the lock so two threads can't both create a client; volatile
                // makes the finished instance visible to other threads.
                if (sharedClient == null) {
                    sharedClient = new f0_2();

                }
            }
        }
        this.delegate = sharedClient;
    }
}
