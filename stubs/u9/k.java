// Stand-in for Kotlin's FilesKt: deleteRecursively and readText.
package u9;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class k {
    /** Deletes the file or folder with all it holds; true when nothing is left. */
    public static boolean b(File file) {
        boolean ok = true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) ok &= b(child);
        }
        return (file.delete() || !file.exists()) && ok;
    }

    /** The file's text as UTF-8. */
    public static String c(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
