// Stand-in for ML Kit's face model: it cannot see, so it finds no faces in any frame.
package com.google.mlkit.vision.face.internal;

import android.media.Image;

import com.google.mlkit.vision.face.Face;

import java.util.ArrayList;
import java.util.List;

public final class FaceModel {
    public List<Face> detect(Image image, int rotation) {
        return new ArrayList<>();
    }
}
