/*
 * Reads back what a print job wrote as PostScript into an in-memory stream, so tests can check
 * printed output page by page. The constructor binds a stream print service to out, a job is
 * printed through service, and only afterwards does pages() parse the whole buffer line by line.
 * Page markers open a new Page, and shown hex strings become its texts. Each colour image is
 * decoded from ASCII85 and then run-length data into a BufferedImage, placed with the last
 * scale-and-translate matrix and the resolution unit seen before it. Each call parses again
 * everything written so far.
 */
package com.a.a.swingui;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.print.DocFlavor;
import javax.print.StreamPrintService;
import javax.print.StreamPrintServiceFactory;

/**
 * The pages a print job wrote through the JDK's PostScript stream print service, read back: per
 * page the strings shown and the images drawn (decoded, with their place and size in points).
 */
public final class PrintedPages {

    public static final class Picture {
        public final BufferedImage image;
        public final double x, y, width, height; // points from the top left of the paper

        /**
         * Takes the matrix's x and y scale as the drawn size and its translation as the place, all
         * multiplied by unit to get points; for example m[0]=400 with unit 0.24 gives width 96.
         */
        Picture(BufferedImage image, double[] m, double unit) {
            this.image = image;
            this.width = m[0] * unit;
            this.height = m[3] * unit;
            this.x = m[4] * unit;
            this.y = m[5] * unit;
        }
    }

    public static final class Page {
        public final List<String> texts = new ArrayList<>();
        public final List<Picture> pictures = new ArrayList<>();

        /**
         * True only when some shown string equals s exactly; a substring of a longer shown string
         * does not count.
         */
        public boolean shows(String s) {
            return texts.contains(s);
        }
    }

    public final ByteArrayOutputStream out = new ByteArrayOutputStream();
    public final StreamPrintService service;

    public PrintedPages() {
        StreamPrintServiceFactory[] f = StreamPrintServiceFactory.lookupStreamPrintServiceFactories(
                DocFlavor.SERVICE_FORMATTED.PAGEABLE, "application/postscript");
        // Uses the first factory found; the service writes its PostScript into out, which pages()
        // reads later.
        service = f[0].getPrintService(out);
    }

    private static final Pattern TEXT = Pattern.compile("^<([0-9a-fA-F]*)> .* S$");
    private static final Pattern MATRIX = Pattern.compile("^\\[(\\S+) 0 0 (\\S+) (\\S+) (\\S+)\\]concat$");
    private static final Pattern IMAGE = Pattern.compile("^(\\d+) (\\d+) 8\\[.*false 3 colorimage$");
    private static final Pattern DPI = Pattern.compile("\\[72 (\\S+) div");

    /** The pages printed so far. */
    public List<Page> pages() throws IOException {
        List<Page> pages = new ArrayList<>();
        // ISO-8859-1 maps each byte to one char, so image data lines reach the ASCII85 decoder
        // with every byte as it was.
        String[] lines = new String(out.toByteArray(), StandardCharsets.ISO_8859_1).split("\n");
        // Until a resolution line is seen, device units are taken as points.
        double unit = 1;
        double[] matrix = null;
        for (int i = 0; i < lines.length; i++) {
            String l = lines[i];
            Matcher m;
            if (l.startsWith("%%Page:")) {
                pages.add(new Page());
            } else if ((m = DPI.matcher(l)).find()) {
                // A line holding [72 N div sets points per device unit; N=300 gives unit 0.24.
                unit = 72 / Double.parseDouble(m.group(1));
            } else if ((m = TEXT.matcher(l)).matches()) {
                // Every two hex digits give one byte, so <414243> yields the text ABC; texts and
                // images go into the last page, so a %%Page: line must come before them.
                byte[] b = new byte[m.group(1).length() / 2];
                for (int k = 0; k < b.length; k++) {
                    b[k] = (byte) Integer.parseInt(m.group(1).substring(2 * k, 2 * k + 2), 16);
                }
                pages.get(pages.size() - 1).texts.add(new String(b, StandardCharsets.ISO_8859_1));
            } else if ((m = MATRIX.matcher(l)).matches()) {
                // Only matrices with zero shear match; the one kept applies to every later image
                // until the next such line.
                matrix = new double[] {Double.parseDouble(m.group(1)), 0, 0, Double.parseDouble(m.group(2)),
                        Double.parseDouble(m.group(3)), Double.parseDouble(m.group(4))};
            } else if ((m = IMAGE.matcher(l)).matches()) {
                int w = Integer.parseInt(m.group(1));
                int h = Integer.parseInt(m.group(2));
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                // Data lines run up to the imSave restore line, each decoded on its own, first
                // from ASCII85 and then from run-length form.
                while (!lines[++i].equals("imSave restore")) {
                    runLength(ascii85(lines[i]), data);
                }
                byte[] rgb = data.toByteArray();
                BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
                for (int p = 0; p < w * h; p++) {
                    // Three bytes per pixel in row order: pixel p sits at column p % w, row p / w,
                    // so with w=4 pixel 5 is (1,1).
                    image.setRGB(p % w, p / w, (rgb[3 * p] & 255) << 16 | (rgb[3 * p + 1] & 255) << 8 | rgb[3 * p + 2] & 255);
                }
                pages.get(pages.size() - 1).pictures.add(new Picture(image, matrix, unit));
            }
        }
        return pages;
    }

    private static byte[] ascii85(String s) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        long v = 0;
        int n = 0;
        for (char c : s.replace("~>", "").toCharArray()) {
            // z stands for four zero bytes, but only at the start of a group.
            if (c == 'z' && n == 0) {
                b.write(0); b.write(0); b.write(0); b.write(0);
                continue;
            }
            // Each char is a base-85 digit counted from '!'; five digits make one 32-bit value,
            // written as four bytes, high byte first.
            v = v * 85 + (c - '!');
            if (++n == 5) {
                for (int k = 3; k >= 0; k--) {
                    b.write((int) (v >> (8 * k)));
                }
                v = 0;
                n = 0;
            }
        }
        // A partial group of n chars is padded with the highest digit and yields n-1 bytes; n=3
        // writes the two top bytes.
        if (n > 0) {
            for (int k = n; k < 5; k++) {
                v = v * 85 + 84;
            }
            for (int k = 3; k > 4 - n; k--) {
                b.write((int) (v >> (8 * k)));
            }
        }
        return b.toByteArray();
    }

    private static void runLength(byte[] in, ByteArrayOutputStream out) {
        for (int i = 0; i < in.length; ) {
            int n = in[i++] & 255;
            // The length byte follows the PostScript run-length rule: 128 ends the data, n below
            // 128 copies the next n+1 bytes, and n above 128 repeats the next byte 257-n times, so
            // 253 gives four copies.
            if (n == 128) {
                return;
            } else if (n < 128) {
                out.write(in, i, n + 1);
                i += n + 1;
            } else {
                for (int k = 0; k < 257 - n; k++) {
                    out.write(in[i]);
                }
                i++;
            }
        }
    }
}
