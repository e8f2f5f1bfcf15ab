// Part of the stand-in for the app's cloud service: the files its answers link to (/files/...):
// pictures, audio, uploads, APKs and shop or guide pages, all made here.
package standin.cloud;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Pictures are small PNGs in a colour taken from their name; audio is a WAV tone (pitch from the
 * name, length from the catalog, at most 3 s); uploads are served back as they came.
 */
public class FileArea {

    static void register(Router r) {
        r.onPrefix("/files/", c -> {
            String name = c.path.substring(c.path.lastIndexOf('/') + 1);
            if (c.path.startsWith("/files/img/")) {
                return new Router.Raw(png(name), "image/png");
            }
            if (c.path.startsWith("/files/audio/")) {
                int seconds = 3;
                try {
                    seconds = Math.min(3, ResourceArea.length(c.state, Integer.parseInt(name.replace(".wav", ""))));
                } catch (NumberFormatException ignored) {
                }
                return new Router.Raw(wav(name.hashCode(), seconds), "audio/wav");
            }
            if (c.path.startsWith("/files/upload/")) {
                byte[] body = c.state.uploads.get(name);
                return body == null ? null : new Router.Raw(body, name.endsWith(".wav") ? "audio/wav" : "image/jpeg");
            }
            if (c.path.startsWith("/files/apk/")) {
                return new Router.Raw(apk(name), "application/vnd.android.package-archive");
            }
            String html = "<html><body><h1>" + name + "</h1><p>未购买</p></body></html>";
            return new Router.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
    }

    /** The bytes served for an APK name (the same every time, so its MD5 holds). */
    static byte[] apk(String name) {
        byte[] seed = ("PK stand-in package " + name + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[64 * 1024];
        for (int i = 0; i < out.length; i++) {
            out[i] = seed[i % seed.length];
        }
        return out;
    }

    /** A 16x16 PNG in one colour derived from the name. */
    static byte[] png(String name) throws Exception {
        int rgb = name.hashCode() & 0xFFFFFF;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 16; y++) {
            raw.write(0);
            for (int x = 0; x < 16; x++) {
                raw.write(rgb >> 16);
                raw.write((rgb >> 8) & 0xFF);
                raw.write(rgb & 0xFF);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buf = new byte[4096];
        int n = deflater.deflate(buf);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        byte[] idat = new byte[n];
        System.arraycopy(buf, 0, idat, 0, n);
        chunk(png, "IDAT", idat);
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** 8 kHz 8-bit mono WAV: a tone whose pitch comes from seed. */
    static byte[] wav(int seed, int seconds) {
        int rate = 8000;
        byte[] pcm = new byte[rate * Math.max(1, seconds)];
        double hz = 220 + Math.abs(seed % 660);
        for (int i = 0; i < pcm.length; i++) {
            pcm[i] = (byte) (128 + 60 * Math.sin(2 * Math.PI * hz * i / rate));
        }
        return wrap(pcm, rate);
    }

    /**
     * Sound-wave setup audio: each byte of data as two tones (high and low nibble, 16 pitches
     * between 1 and 4 kHz), 50 ms each.
     */
    static byte[] tones(byte[] data) {
        int rate = 8000;
        int per = rate / 20;
        byte[] pcm = new byte[data.length * 2 * per];
        for (int i = 0; i < data.length * 2; i++) {
            int nibble = i % 2 == 0 ? (data[i / 2] >> 4) & 0xF : data[i / 2] & 0xF;
            double hz = 1000 + nibble * 200;
            for (int j = 0; j < per; j++) {
                pcm[i * per + j] = (byte) (128 + 60 * Math.sin(2 * Math.PI * hz * j / rate));
            }
        }
        return wrap(pcm, rate);
    }

    private static byte[] wrap(byte[] pcm, int rate) {
        ByteBuffer b = ByteBuffer.allocate(44 + pcm.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + pcm.length)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(pcm.length).put(pcm);
        return b.array();
    }
}
