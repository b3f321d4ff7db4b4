/* Stand-in for the app's backend server (not available): the pictures of the seed content ({base}/img/...),
 * plain placeholders drawn here. */
package backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * A seed picture is named by its kind of content and the item's id ({base}/img/a101.png: an article's, u9101.png:
 * a member's). It is served as a PNG of one solid shape filling a visible size, in the colour of its kind: members'
 * and doctors' heads square, the start-screen ad upright, the other covers wide.
 */
final class Pictures {
    /** kind -> {colour 0xRRGGBB, width, height} */
    private static final Map<String, int[]> KINDS = new HashMap<>();

    static {
        kind("a", 0x4A90D9, 320, 180);          // article
        kind("u", 0xF5A623, 120, 120);          // member's head
        kind("d", 0x2E86C1, 120, 120);          // doctor's head
        kind("h", 0x5D6D7E, 120, 120);          // hospital's logo
        kind("tool", 0x7F8C8D, 96, 96);         // tool icon
        kind("op", 0x48C9B0, 40, 40);           // an entry card's icon (the consultation home's)
        kind("t", 0x9B59B6, 320, 180);          // track
        kind("al", 0x16A085, 320, 180);         // album
        kind("c", 0x27AE60, 320, 180);          // course
        kind("ch", 0x58D68D, 320, 180);         // chapter
        kind("r", 0xE74C3C, 320, 180);          // recipe
        kind("rc", 0xF1948A, 320, 180);         // recipe category
        kind("f", 0x3498DB, 320, 180);          // home feed
        kind("v", 0x8E44AD, 320, 180);          // video
        kind("p", 0xF8C471, 320, 240);          // a post's picture (p48031.png: post 4803's first)
        kind("live", 0xC0392B, 320, 180);       // live
        kind("sp", 0xD35400, 320, 180);         // special
        kind("s", 0xAF7AC5, 320, 180);          // story
        kind("n", 0x85C1E9, 320, 180);          // white noise
        kind("m", 0xA9CC51, 320, 180);          // food material
        kind("cu", 0xE67E22, 320, 180);         // coupon
        kind("bc", 0xF7B2C4, 320, 180);         // baby's change
        kind("mc", 0xEC7063, 320, 180);         // mother's change
        kind("change", 0xF5B7B1, 320, 180);     // pregnancy change
        kind("bg", 0xD6EAF8, 360, 160);         // header background
        kind("pp", 0x76D7C4, 360, 160);         // personal page background
        kind("bb", 0xFAD7A0, 360, 160);         // baby's page background
        kind("splash_ad", 0x48C9B0, 360, 600);  // start-screen ad
        kind("gift", 0xFF6F91, 120, 120);       // gift
        kind("vip", 0xD4AC0D, 320, 120);        // VIP stripe
    }

    /** Colours for kinds the table does not name, picked by the kind's name. */
    private static final int[] OTHER = {0x1ABC9C, 0x2ECC71, 0x3498DB, 0x9B59B6, 0xE67E22, 0xE74C3C, 0x95A5A6, 0xF39C12};

    private static final Map<String, byte[]> CACHE = new ConcurrentHashMap<>();

    private static void kind(String kind, int rgb, int w, int h) {
        KINDS.put(kind, new int[]{rgb, w, h});
    }

    private Pictures() {
    }

    /** The picture served at this path (/img/u9101.png). */
    static byte[] png(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        String kind = (dot > 0 ? name.substring(0, dot) : name).replaceAll("\\d+$", "");
        return CACHE.computeIfAbsent(kind, k -> {
            int[] spec = KINDS.get(k);
            if (spec == null) {
                spec = new int[]{OTHER[Math.floorMod(k.hashCode(), OTHER.length)], 320, 180};
            }
            return solid(spec[0], spec[1], spec[2]);
        });
    }

    /** A PNG (8-bit RGB) of w x h pixels, all of one colour. */
    static byte[] solid(int rgb, int w, int h) {
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            deflated.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] header = new byte[13];
        int32(header, 0, w);
        int32(header, 4, h);
        header[8] = 8; // bits per sample
        header[9] = 2; // RGB
        chunk(out, "IHDR", header);
        chunk(out, "IDAT", deflated.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        int32(len, 0, data.length);
        out.write(len, 0, 4);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        int32(c, 0, (int) crc.getValue());
        out.write(c, 0, 4);
    }

    private static void int32(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }
}
