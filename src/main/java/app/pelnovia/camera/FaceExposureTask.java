/*
 * Handles one batch of face-detection results for a preview frame. It takes the largest face and
 * samples the frame's luma plane inside it to measure brightness and the share of highlights. From
 * these it sets an exposure boost in the shared colour parameters, aims the camera's AE metering
 * at the face and steps exposure compensation. It then samples luma and chroma inside the face to
 * derive red, green and blue gains, which are smoothed into the controller. Finally it publishes
 * the face rectangle and contour coordinates through two controller flows. All timing and
 * smoothing state lives on the controller, so each invocation builds on the previous ones.
 */
package app.pelnovia.camera;

import android.graphics.PointF;
import android.graphics.Rect;
import android.media.Image;
import android.os.SystemClock;
import android.util.Log;
import android.util.Range;
import android.util.Rational;
import android.util.Size;

import androidx.camera.camera2.internal.Camera2CameraInfoImpl;
import androidx.camera.camera2.internal.ExposureStateImpl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.ExposureState;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.LifecycleCamera;

import com.google.android.gms.internal.mlkit_vision_face_bundled.MathUtils;
import com.google.mlkit.vision.face.Face;

import A.FailureLogger;

import p1.Interpolator;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback that receives a face list. The frame, its rotation and the preview width and height are
 * fixed at construction, and the face boxes are treated as coordinates in that width-by-height
 * space, since the sampling boxes are clamped to it.
 */
public final class FaceExposureTask implements Function1 {
   public final BeautyCameraController controller;
   /**
    * Read only through getPlanes, getWidth and getHeight. Plane 0 is read as luma, and planes 1
    * and 2 as chroma.
    */
   public final Image image;
   /**
    * Only 90, 180 and 270 trigger a coordinate remap. Any other value, including 0, uses face
    * coordinates as image coordinates directly.
    */
   public final int rotation;
   /**
    * Upper bound when clamping the sampling boxes, and divisor when normalising the metering point
    * and contours. A zero or negative width or height skips metering and yields
    * FeatureVector.EMPTY.
    */
   public final int width;
   public final int height;

   public FaceExposureTask(BeautyCameraController controller, Image image, int rotation, int width, int height) {
      this.controller = controller;
      this.image = image;
      this.rotation = rotation;
      this.width = width;
      this.height = height;
   }

   @Override
   public final Object invoke(Object result) {
      BeautyCameraController controller = this.controller;
      Image image = this.image;
      int rotation = this.rotation;
      int width = this.width;
      int height = this.height;
      List faces = (List) result;
      Iterator iterator = ((Iterable) faces).iterator();

      // Pick the face with the largest bounding box area
      Object largest;
      if (!iterator.hasNext()) {
         largest = null;
      } else {
         largest = iterator.next();
         if (iterator.hasNext()) {
            Face first = (Face) largest;
            // Areas are int products. Only a strictly larger area replaces the current pick, so
            // ties keep the earlier face.
            int maxArea = first.boundingBox.width() * first.boundingBox.height();

            do {
               Object next = iterator.next();
               Face candidate = (Face) next;
               int area = candidate.boundingBox.width() * candidate.boundingBox.height();
               if (maxArea < area) {
                  largest = next;
                  maxArea = area;
               }
            } while (iterator.hasNext());
         }
      }

      // Null only when the list was empty.
      Face biggestFace = (Face) largest;
      if (biggestFace != null) {
         Rect faceBox = biggestFace.boundingBox;
         // -1 means no measurement. It stays negative if sampling throws or no grid point lands
         // inside the image, and then the exposure block below is skipped.
         float brightness = -1.0F;
         int highlightCount = 0;

         // Average luma and share of near-white pixels on a 24x24 grid inside the inset face box
         try {
            Image.Plane plane = image.getPlanes()[0];
            ByteBuffer buf = plane.getBuffer();
            int rowStride = plane.getRowStride();
            int pixelStride = plane.getPixelStride();
            int imgW = image.getWidth();
            int imgH = image.getHeight();
            // Each side is inset by 20%, so only the central 60% of the box is sampled. For
            // example, a box with left 100 and width 200 gives insetX 40, left0 140 and right0
            // 260.
            int insetX = (int) (0.2F * (float) faceBox.width());
            int insetY = (int) (0.2F * (float) faceBox.height());
            int left0 = MathUtils.clamp(faceBox.left + insetX, 0, width - 1);
            // The lower bound left0 + 1 keeps the span at least one pixel wide, so the grid
            // formula below never divides a zero-width range.
            int right0 = MathUtils.clamp(faceBox.right - insetX, left0 + 1, width);
            int top0 = MathUtils.clamp(faceBox.top + insetY, 0, height - 1);
            int bottom0 = MathUtils.clamp(faceBox.bottom - insetY, top0 + 1, height);
            long lumaSum = 0L;
            int cnt = 0;

            for (int row = 0; row < 24; ++row) {
               // Integer division spreads 24 rows from top0 to just short of bottom0. For example,
               // top0 100 and bottom0 340 give rows 100, 110, up to 330.
               int sampledY = top0 + (bottom0 - top0) * row / 24;

               for (int col = 0; col < 24; ++col) {
                  int sampledX = left0 + (right0 - left0) * col / 24;
                  int srcX = 0;
                  int srcY = 0;
                  // Map preview coordinates back into the sensor image orientation
                  switch (rotation) {
                  case 90:
                     srcX = sampledY;
                     srcY = imgH - 1 - sampledX;
                     break;
                  case 180:
                     srcX = imgW - 1 - sampledX;
                     srcY = imgH - 1 - sampledY;
                     break;
                  case 270:
                     srcX = imgW - 1 - sampledY;
                     srcY = sampledX;
                     break;
                  default:
                     srcX = sampledX;
                     srcY = sampledY;
                  }

                  // Points that fall outside the image after remapping are skipped and not
                  // counted, so cnt can be below 576.
                  if (srcX >= 0 && srcY >= 0 && srcX < imgW && srcY < imgH) {
                     // The byte offset is x times pixelStride plus y times rowStride. Masking with
                     // 255 turns the signed byte into 0..255.
                     int raw = buf.get(srcX * pixelStride + srcY * rowStride) & 255;
                     lumaSum += (long) raw;
                     // Luma of 235 or more counts as a highlight. The share of such samples is
                     // stored in highlightRatio and later damps the exposure boost and blocks EV
                     // increases.
                     if (raw >= 235) {
                        ++highlightCount;
                     }

                     ++cnt;
                  }
               }
            }

            float highlightRatio;
            // Zero valid samples gives a ratio of 0 instead of a division by zero.
            if (cnt == 0) {
               highlightRatio = 0.0F;
            } else {
               highlightRatio = (float) highlightCount / (float) cnt;
            }

            // Written even when cnt is 0, so a frame with no valid samples resets the ratio to 0.
            controller.highlightRatio = highlightRatio;
            if (cnt != 0) {
               // Normalised to 0..1. For example, a sum of 69120 over 576 samples is a mean of
               // 120, which gives about 0.47.
               float avgY = (float) lumaSum / (float) cnt / 255.0F;
               brightness = avgY;
            }
         } catch (Throwable ignored) {
         }

         if (brightness >= 0.0F) {
            float prev = controller.smoothedBrightness;
            // A negative smoothedBrightness means there is no history yet, so the first reading is
            // taken as is.
            controller.smoothedBrightness = prev < 0.0F ? brightness : Interpolator.interpolate(brightness, prev, 0.2F, prev);
            // A highlight ratio of 0 gives damping 1, 0.05 gives 0.5, and 0.1 or more gives 0.
            float damping = 1.0F - controller.highlightRatio / 0.1F;
            damping = MathUtils.clamp(damping, 0.0F, 1.0F);
            // 0.62 is the target face brightness. Brighter faces give a negative delta, which the
            // clamp turns into a boost of 0.
            float delta = 0.62F - controller.smoothedBrightness;
            ColorParams params = controller.colorParams;
            // Example: smoothedBrightness 0.42 and damping 1 give delta 0.2 and a boost of 0.6,
            // bounded to 0..0.9.
            params.exposureBoost = MathUtils.clamp(3.0F * delta * damping, 0.0F, 0.9F);
            long now = SystemClock.elapsedRealtime();

            // Logs at most once every 2 seconds. The current EV index comes through the Camera2
            // info cast and falls back to 0 when the camera, its info or the exposure state is
            // missing.
            if (now - controller.lastBrightnessLogMs > 2000L) {
               controller.lastBrightnessLogMs = now;
               Object[] logArgs = new Object[]{brightness, null};
               int currentEv;
               LifecycleCamera camera = controller.camera;
               CameraInfo info;
               ExposureState exposure;
               if (camera != null && (info = camera.getCameraInfo()) != null && (exposure = ((Camera2CameraInfoImpl) info).camera2CameraControlImpl.getExposureState()) != null) {
                  currentEv = ((ExposureStateImpl) exposure).exposureCompensationIndex;
               } else {
                  currentEv = 0;
               }

               logArgs[1] = currentEv;
               Log.i("PelnoVia/Camera", String.format("\u8138\u90e8\u4eae\u5ea6 %.2f EV=%d", logArgs));
            }

            // Point AE metering at the face unless it is already metered and has not moved much
            boolean faceMeteringReady;
            // While AE/AWB is locked, metering is not re-issued and the previous ready flag is
            // reused. The EV block below is also skipped.
            if (controller.aeAwbLocked) {
               faceMeteringReady = controller.ready;
            } else {
               LifecycleCamera camera = controller.camera;
               UseCase analysis;
               if (camera != null && (analysis = controller.imageAnalysis) != null) {
                  if (width > 0 && height > 0) {
                     float fcx = faceBox.exactCenterX();
                     float fcy = faceBox.exactCenterY();
                     // Distance in preview pixels between the current face centre and the last
                     // metered centre.
                     float moved = (float) Math.hypot((double) (fcx - controller.lastMeteredX), (double) (fcy - controller.lastMeteredY));
                     float minDim = (float) Math.min(width, height);
                     // For a 720x1280 preview, minDim is 720 and the threshold is 108 px. A
                     // smaller move keeps the existing metering.
                     if (controller.ready && moved < minDim * 0.15F) {
                        faceMeteringReady = true;
                     } else {
                        long tick = SystemClock.elapsedRealtime();
                        // Metering is re-issued at most once every 1.5 s. Within that window the
                        // previous ready state stands.
                        if (tick - controller.lastMeteringMs < 1500L) {
                           faceMeteringReady = controller.ready;
                        } else {
                           try {
                              Size size = analysis.getAttachedSurfaceResolution();
                              if (size != null) {
                                 // The analysis surface's aspect ratio goes into the metering
                                 // point so that its normalised coordinates are mapped onto that
                                 // surface.
                                 Rational aspect = new Rational(size.getWidth(), size.getHeight());
                                 float cx = faceBox.exactCenterX();
                                 float cy = faceBox.exactCenterY();
                                 // The metering size is the face width as a fraction of the
                                 // preview width, clamped to 0.1..0.8. For example, a 300 px face
                                 // in a 720 px width gives about 0.42.
                                 float pointSize = faceBox.width() / (float) width;
                                 pointSize = MathUtils.clamp(pointSize, 0.1F, 0.8F);
                                 // The centre is normalised by the preview width and height into
                                 // 0..1.
                                 PointF center = new PointF(cx / (float) width, cy / (float) height);
                                 float pointX = center.x;
                                 float pointY = center.y;
                                 MeteringPoint point = new MeteringPoint();
                                 point.normalizedX = pointX;
                                 point.normalizedY = pointY;
                                 point.size = pointSize;
                                 point.surfaceAspectRatio = aspect;
                                 // Flag 2 is FocusMeteringAction's AE flag, so only exposure
                                 // metering is requested, not focus or white balance.
                                 FocusMeteringAction.Builder builder = new FocusMeteringAction.Builder(point, 2);
                                 // A duration of 0 turns off auto-cancel, so the region stays in
                                 // place until a later action replaces it.
                                 builder.autoCancelDurationInMillis = 0L;
                                 FocusMeteringAction action = new FocusMeteringAction(builder);
                                 camera.getCameraControl().startFocusAndMetering(action);
                                 // Time, centre and ready are recorded only after
                                 // startFocusAndMetering returns without throwing.
                                 controller.lastMeteringMs = tick;
                                 controller.lastMeteredX = cx;
                                 controller.lastMeteredY = cy;
                                 controller.ready = true;
                                 Object[] meteringArgs = new Object[]{cx, cy, pointSize};
                                 Log.i("PelnoVia/Camera", String.format("AE \u6d4b\u5149\u533a \u2192 \u8138 center=(%.0f,%.0f) size=%.2f", meteringArgs));
                                 faceMeteringReady = true;
                              } else {
                                 String message = "UseCase " + analysis + " is not bound.";
                                 throw new IllegalStateException(message);
                              }
                           } catch (Throwable t) {
                              // Any failure, including an unbound analysis use case, clears ready, so the EV
                              // thresholds below act without the face-metering allowance.
                              controller.ready = false;
                              FailureLogger.logFailure("AE \u6d4b\u5149\u533a\u4e0b\u53d1\u5931\u8d25(\u9000\u56de EV \u8f6f\u95ed\u73af): ", t.getMessage(), "PelnoVia/Camera");
                              faceMeteringReady = false;
                           }
                        }
                     }
                  } else {
                     faceMeteringReady = false;
                  }
               } else {
                  faceMeteringReady = false;
               }
            }

            // Nudge exposure compensation towards a target face brightness
            if (!controller.aeAwbLocked) {
               LifecycleCamera camera = controller.camera;
               if (camera != null) {
                  long evNow = SystemClock.elapsedRealtime();
                  // EV is changed at most every 600 ms. lastEvChangeMs only advances when a different
                  // value is actually sent.
                  if (evNow - controller.lastEvChangeMs >= 600L) {
                     // The exposure state is read fresh each time the 600 ms window allows a
                     // change.
                     ExposureState exposureState = ((Camera2CameraInfoImpl) camera.getCameraInfo()).camera2CameraControlImpl.getExposureState();
                     ExposureStateImpl es = (ExposureStateImpl) exposureState;
                     if (es.exposureCompensationSupported) {
                        int ev = es.exposureCompensationIndex;
                        Range exRange = es.exposureCompensationRange;
                        float stepValue = es.exposureCompensationStep.floatValue();
                        // A non-positive step falls back to 1, which keeps the step-count
                        // divisions below finite.
                        Float positiveStep = stepValue > 0.0F ? stepValue : null;
                        float step = positiveStep != null ? positiveStep : 1.0F;
                        int evDelta;
                        // More than 3% highlights on a face below 0.64 holds EV still in both
                        // directions.
                        if (controller.highlightRatio > 0.03F && brightness < 0.64F) {
                           evDelta = 0;
                        } else {
                           // stepCount is the number of index steps closest to 1/6 EV, at least 1.
                           // A step of 1/3 gives round(0.5) = 1, and a step of 0.1 gives 2.
                           int stepCount = Math.max(1, Math.round(0.16666667F / step));
                           // Faces below 0.3 raise EV by two units. From 0.3 to 0.48 they raise it
                           // by one unless face metering is ready. Above 0.72 they lower it by
                           // two. From 0.64 to 0.72 they lower it by one unless metering is ready.
                           // Anything else holds.
                           if (brightness < 0.3F) {
                              evDelta = stepCount * 2;
                           } else if (brightness < 0.48F) {
                              evDelta = faceMeteringReady ? 0 : stepCount;
                           } else if (brightness > 0.72F) {
                              evDelta = -2 * stepCount;
                           } else if (brightness > 0.64F && !faceMeteringReady) {
                              evDelta = -stepCount;
                           } else {
                              evDelta = 0;
                           }
                        }

                        if (evDelta != 0) {
                           // The index is kept within about +2 EV and -1 EV, and also within the
                           // device range. For example, a step of 1/3 gives maxSteps 6 and
                           // minSteps 3, so the target is clamped to -3..6 when the device allows
                           // it.
                           int maxSteps = Math.max(1, Math.round(2.0F / step));
                           int minSteps = Math.max(1, Math.round(1.0F / step));
                           int minEv = Math.max(((Number) exRange.getLower()).intValue(), -minSteps);
                           int limited = Math.min(((Number) exRange.getUpper()).intValue(), maxSteps);
                           int target = MathUtils.clamp(ev + evDelta, minEv, limited);
                           // At a limit, the clamp returns the current index, and then nothing is
                           // sent.
                           if (target != ev) {
                              // The time is recorded before the call, so a call that throws still
                              // waits out the 600 ms window.
                              controller.lastEvChangeMs = evNow;

                              try {
                                 camera.getCameraControl().setExposureCompensationIndex(target);
                                 Object[] evArgs = new Object[]{brightness, ev, target};
                                 Log.i("PelnoVia/Camera", String.format("\u4eba\u8138\u6d4b\u5149 luma=%.2f EV %d \u2192 %d", evArgs));
                              } catch (Throwable t) {
                                 FailureLogger.logFailure("\u8bbe\u7f6e EV \u5931\u8d25(\u5ffd\u7565): ", t.getMessage(), "PelnoVia/Camera");
                              }
                           }
                        }
                     }
                  }
               }
            }
         }

         // Estimate skin colour balance on a 16x16 grid and smooth it into the shared colour gains
         try {
            Rect box = biggestFace.boundingBox;
            Image.Plane yp = image.getPlanes()[0];
            Image.Plane up = image.getPlanes()[1];
            Image.Plane vp = image.getPlanes()[2];
            ByteBuffer yB = yp.getBuffer();
            ByteBuffer uB = up.getBuffer();
            ByteBuffer vB = vp.getBuffer();
            int imgW = image.getWidth();
            int imgH = image.getHeight();
            // Each side is inset by 25%, so only the middle half of the box is sampled. This is
            // tighter than the 20% inset used for brightness.
            int shrinkX = (int) (0.25F * (float) box.width());
            int shrinkY = (int) (0.25F * (float) box.height());
            int left = MathUtils.clamp(box.left + shrinkX, 0, width - 1);
            int top = MathUtils.clamp(box.top + shrinkY, 0, height - 1);
            int right = MathUtils.clamp(box.right - shrinkX, left + 1, width);
            int bottom = MathUtils.clamp(box.bottom - shrinkY, top + 1, height);
            double rSum = 0.0D;
            double gSum = 0.0D;
            double bSum = 0.0D;
            int samples = 0;

            for (int row = 0; row < 16; ++row) {
               int sy = top + (bottom - top) * row / 16;

               for (int col = 0; col < 16; ++col) {
                  int sx = left + (right - left) * col / 16;
                  int dx = 0;
                  int dy = 0;
                  switch (rotation) {
                  case 90:
                     dx = sy;
                     dy = imgH - 1 - sx;
                     break;
                  case 180:
                     dx = imgW - 1 - sx;
                     dy = imgH - 1 - sy;
                     break;
                  case 270:
                     dx = imgW - 1 - sy;
                     dy = sx;
                     break;
                  default:
                     dx = sx;
                     dy = sy;
                  }

                  if (dx >= 0 && dy >= 0 && dx < imgW && dy < imgH) {
                     // Chroma is indexed at half resolution in both axes through dx / 2 and dy /
                     // 2, each plane with its own strides.
                     float y = yB.get(yp.getPixelStride() * dx + yp.getRowStride() * dy) & 255;
                     int uIndex = dx / 2 * up.getPixelStride() + dy / 2 * up.getRowStride();
                     int vIndex = dx / 2 * vp.getPixelStride() + dy / 2 * vp.getRowStride();
                     // Chroma indices are checked against the buffer limit. Samples that fail the
                     // check are dropped and not counted.
                     if (uIndex < uB.limit() && vIndex < vB.limit()) {
                        float u = (uB.get(uIndex) & 255) - 128.0F;
                        float v = (vB.get(vIndex) & 255) - 128.0F;
                        // Converts with the full-range BT.601 YUV-to-RGB coefficients, with U and
                        // V centred on 128.
                        rSum += (double) (1.402F * v + y);
                        gSum += (double) (y - 0.344F * u - 0.714F * v);
                        bSum += (double) (1.772F * u + y);
                        ++samples;
                     }
                  }
               }
            }

            // At least 32 of the 256 grid points must be valid. With fewer, the gains stay
            // untouched.
            if (samples >= 32) {
               double count = samples;
               double r = rSum / count;
               // Each mean is floored at 1 so that the ratios below never divide by zero or by a
               // negative value.
               if (r < 1.0D) {
                  r = 1.0D;
               }

               double g = gSum / count;
               if (g < 1.0D) {
                  g = 1.0D;
               }

               double b = bSum / count;
               if (b < 1.0D) {
                  b = 1.0D;
               }

               // Red keeps gain 1. Green is scaled to aim at 0.8 of red and blue at 0.68 of red.
               // For example, means r 180, g 150 and b 130 give gGain 0.96 and bGain about 0.94.
               float gGain = (float) (0.8D * r / g);
               float bGain = (float) (0.68D * r / b);
               double rLuma = r * 0.299D;
               double gLuma = g * 0.587D;
               double bLuma = b * 0.114D;
               double balanced = bLuma * bGain + (gLuma * gGain + rLuma * 1.0F);
               // Keep overall luma unchanged after applying the gains
               float gComp = (float) ((rLuma + gLuma + bLuma) / (balanced < 1.0D ? 1.0D : balanced));
               // Each gain is kept within 18% of neutral.
               float rNew = MathUtils.clamp(gComp * 1.0F, 0.82F, 1.18F);
               float gNew = MathUtils.clamp(gGain * gComp, 0.82F, 1.18F);
               float bNew = MathUtils.clamp(bGain * gComp, 0.82F, 1.18F);
               // controller.colorGain holds the smoothing history, separate from the shared array
               // in colorParams.
               float[] gains = controller.colorGain;
               float smoothR = Interpolator.interpolate(rNew, gains[0], 0.15F, gains[0]);
               gains[0] = smoothR;
               float smoothG = Interpolator.interpolate(gNew, gains[1], 0.15F, gains[1]);
               gains[1] = smoothG;
               float smoothB = Interpolator.interpolate(bNew, gains[2], 0.15F, gains[2]);
               gains[2] = smoothB;
               ColorParams params = controller.colorParams;
               // The three values are written under the shared array's own lock, so readers that
               // lock the same array never see a partly updated set.
               synchronized (params.colorGains) {
                  float[] shared = params.colorGains;
                  shared[0] = smoothR;
                  shared[1] = smoothG;
                  shared[2] = smoothB;
               }
            }
         } catch (Throwable ignored) {
         }
      }

      // Runs whether or not the sampling blocks succeeded. It publishes the box with the preview
      // size, or null when there is no face.
      controller.faceRegionFlow.setValue(biggestFace != null ? new FaceRegion((float) biggestFace.boundingBox.left, (float) biggestFace.boundingBox.top, (float) biggestFace.boundingBox.right, (float) biggestFace.boundingBox.bottom, width, height) : null);
      FeatureVector fv;
      if (biggestFace != null && width > 0 && height > 0) {
         // jLeft and jLeftRaw, and likewise jRight and jRightRaw, come from identical calls. The
         // first of each pair feeds buildFaceOutline, and the second goes straight into the
         // vector.
         float[] jLeft = BeautyCameraController.contourCoordinates(biggestFace, (float) width, (float) height, 6);
         float[] jRight = BeautyCameraController.contourCoordinates(biggestFace, (float) width, (float) height, 7);
         float[] chinCoords = BeautyCameraController.contourCoordinates(biggestFace, (float) width, (float) height, 1);
         float[] jLeftRaw = BeautyCameraController.contourCoordinates(biggestFace, (float) width, (float) height, 6);
         float[] jRightRaw = BeautyCameraController.contourCoordinates(biggestFace, (float) width, (float) height, 7);
         float[] browTop = BeautyCameraController.mergeContours(biggestFace, (float) width, (float) height, 2, 3);
         float[] browBot = BeautyCameraController.mergeContours(biggestFace, (float) width, (float) height, 4, 5);
         float[] lipBorder = BeautyCameraController.mergeContours(biggestFace, (float) width, (float) height, 8, 11);
         float[] leftOutline = BeautyCameraController.buildFaceOutline(jLeft);
         float[] rightOutline = BeautyCameraController.buildFaceOutline(jRight);
         fv = new FeatureVector(chinCoords, jLeftRaw, jRightRaw, browTop, browBot, lipBorder, leftOutline, rightOutline);
      } else {
         // Used when there is no face or the preview width or height is not positive.
         fv = FeatureVector.EMPTY;
      }

      controller.featureFlow.setValue(fv);
      // Returns Unit to satisfy the Kotlin function interface.
      return Unit.INSTANCE;
   }
}
