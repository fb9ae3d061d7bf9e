/*
 * Accumulates entries from raw text streams into a public list. Each load call appends to what
 * earlier calls read, so loading two files yields the lines of both, in call order.
 */
package channels;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads a raw list file: one entry per line, UTF-8; blank lines are skipped and each line is
 * trimmed.
 */
public class ChannelListReader {
    public ArrayList<String> channels = new ArrayList<>();

    /** Appends the stream's entries to channels and closes it. */
    public void load(InputStream inputStream) {
        // Try-with-resources closes the reader, and with it the given stream, even when reading
        // fails.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (!line.isEmpty()) {
                    channels.add(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
