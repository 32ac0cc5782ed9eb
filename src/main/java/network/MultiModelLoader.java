/*
 * Serves as one model loader whose kind selects the model type and the fetcher. Kind 0 takes a q_2
 * fetched by OkHttpStreamFetcher, kind 1 a byte array, kind 2 any model whose string starts with
 * data:image, and any other kind a File. b pairs a wrapper of the model with that fetcher, built
 * over the shared arg.
 */
package network;

import app.net.http.j_2;

import j6.d_2;

import java.io.File;

import s5.l_2;

import ua.c_2;

import y5.e_2;
import y5.f_2;
import y5.i_2;
import y5.p_2;
import y5.q_2;
import y5.y_2;
import y5.z_2;

public final class MultiModelLoader implements z_2 {


    /**
     * Cast in b to j_2 for kind 0, e_2 for kind 1, c_2 for kind 2 and p_2 otherwise; the
     * constructor doesn't check that it matches.
     */
    public final Object arg;
    public final int kind;



    @Override
    public boolean a(Object model) {

        if (kind == 0)
             return true;
        else if(kind ==1)
             return true;
        else if(kind ==2)
             return model.toString().startsWith("data:image");
        else
            return true;
    }

    @Override
    public y_2  b(Object model, int width, int height, l_2 options) {
        if(kind == 0) {
            q_2 url = (q_2) model;

            return new y_2( url,
                    new OkHttpStreamFetcher((j_2) arg, url));
        }else if(kind == 1)
        {
            byte[] arrayModel = (byte[]) model;
            return new y_2(new d_2(arrayModel), new f_2(arrayModel, ((e_2) this.arg)));
        }
        else if(kind == 2)
        {
            return new y_2(new d_2(model), new i_2(model.toString(), 0, (c_2) this.arg));
        }
        else
        {
            File file = (File) model;

            return new y_2( new d_2(file), new i_2(file, 1, (p_2) this.arg));
        }

    }

    public MultiModelLoader(Object client, int kind) {
        this.kind = kind;
        this.arg = client;
    }
}
