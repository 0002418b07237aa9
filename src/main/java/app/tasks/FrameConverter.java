/*
 * Copies a frame's ARGB pixel array into a new ARGB_8888 bitmap of the frame's width and height.
 */
package app.tasks;

import android.graphics.Bitmap;

import image.ImageFrame;

/** Turns a library frame into the bitmap that listeners get. */
public final class FrameConverter {
    public static Bitmap toFrame(ImageFrame frame) {
        return Bitmap.createBitmap(frame.pixels, frame.width, frame.height, Bitmap.Config.ARGB_8888);
    }
}
