/*
 * Part of the backend stand-in (see BackendServer), for the areas that show pictures: those the
 * backend's staff would upload (adverts, posters) are drawn here with java.awt and put into the
 * file store that stands in for the real one (Uploads). Every area encodes its pictures here.
 */
package backend;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

final class Pictures {

    private Pictures() {
    }

    /**
     * A PNG of the given size and colour ("#RRGGBB") with one line of text per entry, top down; a
     * line the machine's fonts can't show (no CJK font here) is left out rather than drawn as boxes.
     */
    static byte[] png(int width, int height, String color, String... lines) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.decode(color));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(10, height / 16)));
        int y = height / 6;
        for (String line : lines) {
            if (g.getFont().canDisplayUpTo(line) == -1) {
                g.drawString(line, width / 12, y);
            }
            y += height / 8;
        }
        g.dispose();
        return encode(image, "png");
    }

    /** The image in the format (png, gif, jpg), as the stand-in's areas store their pictures. */
    static byte[] encode(BufferedImage image, String format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, format, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
