/*
 * Storage contract that maps a file name to a File and writes an InputStream under that name,
 * reporting copy progress to a CopyListener and letting IOException escape.
 */
package cd;

import com.nostra13.universalimageloader.utils.IoUtils.CopyListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface FileStorage {

    File resolveFile(String fileName);

    boolean writeStream(String fileName, InputStream input, CopyListener task)
            throws IOException;
}
