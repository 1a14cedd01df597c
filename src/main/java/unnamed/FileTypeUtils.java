/*
 * Packs a file's extension, MIME type and known flag into a bridge map for JavaScript.
 */
package unnamed;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public abstract class FileTypeUtils {
    public static WritableMap createFileTypeMap(
            String extension,
            String type,
            boolean isKnown
    ) {
        WritableMap fileTypeMap;
        fileTypeMap = Arguments.createMap();
        {
            // UTType is always present but null, so readers see the key without a value.
            fileTypeMap.putNull("UTType");
        }

        fileTypeMap.putBoolean("isKnown", isKnown);
        fileTypeMap.putString("preferredFilenameExtension", extension);
        fileTypeMap.putString("mimeType", type);
        return fileTypeMap;
    }
}
