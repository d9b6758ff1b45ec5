/*
 * Receives media packets over HTTPS, one response per connection, and hands each one to the RTP
 * packet processor. The run loop sleeps in wait() until the public connection field is non-null
 * and paused is false, and it is woken by a notify on this object. It then reads the whole
 * response body as text, pulls the embedded media fields out with extractMediaData, decodes the
 * bytes in place with ImageLoader.decode and forwards the result to packetHandler as a
 * DatagramPacket. Each connection is disconnected and cleared after one read, so every further
 * packet needs a fresh connection and another notify. While provider.rbtPlaying is set, the loop
 * plays rbtPlayer frames instead of reading.
 */
package app.media.receive;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.util.ByteArray;
import com.elvalio.itelmobiledialer.util.ImageLoader;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.DatagramPacket;

import javax.net.ssl.HttpsURLConnection;

import intents.IntentFactory;
import logging.AppLog;
import app.media.rtp.AudioPlaybackThread;
import app.media.rtp.RtpPacketProcessor;

public final class HttpsReceiverThread extends Thread {

    /**
     * Pre-incremented in the constructor, so the first thread is named ReceiverThreadSDNS_1.
     */
    public static int threadCount = 0;
    public final RtpPacketProcessor packetHandler;
    public final SIPProvider provider;
    public final AudioPlaybackThread rbtPlayer;
    public HttpsURLConnection connection = null;
    public volatile boolean running = false;
    public volatile boolean paused = false;

    public HttpsReceiverThread(final SIPProvider provider, final AudioPlaybackThread rbtPlayer, RtpPacketProcessor packetHandler) {
        super("ReceiverThreadSDNS_" + (++threadCount));

        this.provider = provider;
        this.rbtPlayer = rbtPlayer;
        this.packetHandler = packetHandler;

        running = true;
        // Starting paused makes run() block in wait() on its first pass, until a connection is
        // assigned and the thread is notified.
        paused = true;
    }

    /**
     * Splits the input on two consecutive double quotes and skips the last piece. Each other piece
     * is cut from 11 characters past the marker "data": "\" up to, but not including, its final
     * character, and the cut pieces are joined in order. For example, {"data": "\"abc\""} splits
     * into {"data": "\"abc\ and }, and the first piece yields abc.
     */
    public static String extractMediaData(String input) {
        String result = "";
        String data = input;
        String[] dataArray = data.split("\\\"\"");

        for (int counter = 0; counter < dataArray.length - 1; counter++) {
            result = IntentFactory.newBuilder(result).append(dataArray[counter].substring(dataArray[counter].indexOf("\"data\": \"\\\"") + 11, dataArray[counter].length() - 1)).toString();
        }

        return result;
    }

    @Override
    public void run() {
        // Audio-urgent priority, because this loop feeds the playback path.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        this.running = true;

        // These buffers are reused on every pass, and the decoded packet always lives in
        // byteArray.arr rather than in data.
        byte[] data = new byte[1600];
        DatagramPacket packet = new DatagramPacket(data, data.length);
        ByteArray byteArray = new ByteArray(1600);

        while (running) {
            // Ringback playback takes precedence, and no network read happens while it is active.
            if (provider.rbtPlaying) {
                rbtPlayer.playFrame();
                continue;
            } else if (paused || connection == null) {
                synchronized (this) {
                    try {
                        wait();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (provider.rbtPlaying)
                        continue;
                }
            }

            try {
                BufferedReader in = null;

                try {
                    BufferedInputStream in1 = new BufferedInputStream(connection.getInputStream());
                    in = new BufferedReader(new InputStreamReader(in1));
                } catch (IOException e) {
                    e.printStackTrace();
                }

                StringBuilder finalOutput = new StringBuilder();
                String line = "";

                try {
                    // Reads until end of stream, adding a newline after each line.
                    while ((line = in.readLine()) != null) {
                        finalOutput.append(line);
                        finalOutput.append("\n");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                String rawData = "";

                AppLog.logger.info("Raw Data (Media DNS)  :  %s", finalOutput.toString());
                rawData = HttpsReceiverThread.extractMediaData(finalOutput.toString());
                AppLog.logger.info("Raw Data (Media Data) :  %s", rawData);
                // The text's bytes are copied into byteArray and decoded in place. The length that
                // decode returns replaces byteArray.length, so only the decoded prefix is sent as
                // the packet.
                byteArray.copy(rawData.getBytes());
                AppLog.logger.info("Raw Data (Media Check):  %s", byteArray.toString());
                int decodedLength = ImageLoader.decode(0, byteArray.length, byteArray.arr);
                AppLog.logger.info("Raw Len: " + rawData.length() + " Decoded Len: " + decodedLength);
                byteArray.length = decodedLength;
                packet.setData(byteArray.arr);
                packet.setLength(byteArray.length);
                packetHandler.handleIncomingPacket(packet);
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // Disconnecting in finally runs even when parsing or forwarding throws, which
                // limits each connection to one response.
                try {
                    if (connection != null) {
                        connection.disconnect();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // A null connection sends the next pass back into wait() until a new connection is
            // supplied.
            connection = null;
        }

        paused = true;
    }

    static {
        long timestamp = System.currentTimeMillis();
    }
}
