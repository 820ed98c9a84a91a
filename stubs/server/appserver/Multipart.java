// Stands in for the app's own server: reads multipart/form-data request bodies (uploads).
package appserver;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");

    /** Text parts become parameters, file parts go to call.files under their part name. */
    static void parse(byte[] body, String contentType, AppServer.Call call) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 maps every byte to one char, so indexes and bytes stay aligned.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher name = NAME.matcher(head);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = FILE.matcher(head);
            if (file.find()) {
                String key = call.files.containsKey(name.group(1)) ? name.group(1) + call.files.size() : name.group(1);
                call.files.put(key, bytes);
                call.fileNames.put(key, file.group(1));
            } else {
                call.params.addProperty(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }
}
