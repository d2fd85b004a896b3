/*
 * Turns rotation-vector sensor events into a rotation matrix adjusted for the display's rotation
 * and derives the roll. It then turns the matrix 90 degrees about X, multiplies it by a correction
 * captured from the first event, and hands the matrix and roll to the listeners. All matrices are
 * fields reused for every event.
 */
package com;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;

public final class OrientationSensorListener implements SensorEventListener {
    public final Display display;
    public final OrientationListener[] listeners;
    public final float[] rotationMatrix = new float[16];
    public final float[] remappedMatrix = new float[16];
    public final float[] correctionMatrix = new float[16];
    /**
     * False until the first event fills correctionMatrix; later events reuse that correction.
     */
    public boolean correctionApplied;
    public final float[] orientation = new float[3];

    public interface OrientationListener {
        void onOrientationChanged(float[] rotationMatrix, float roll);
    }

    public OrientationSensorListener(Display display, OrientationListener... orientationListenerArr) {
        this.display = display;
        this.listeners = orientationListenerArr;
    }

    @Override // android.hardware.SensorEventListener
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override // android.hardware.SensorEventListener
    public final void onSensorChanged(SensorEvent sensorEvent) {
        float[] values = sensorEvent.values;
        float[] matrix = this.rotationMatrix;
        SensorManager.getRotationMatrixFromVector(matrix, values);
        int rotation = this.display.getRotation();
        float[] remapped = this.remappedMatrix;
        if (rotation != 0) {
            // Pick the axes that map device coordinates onto the current display rotation.
            int axisX = 129;
            // Rotation 1 uses axes (2, 129), rotation 2 uses (129, 130) and rotation 3 uses (130,
            // 1); any other non-zero value throws.
            int axisY;
            if (rotation != 1) {
                axisY = 130;
                if (rotation != 2) {
                    if (rotation != 3) {
                        throw new IllegalStateException();
                    }
                    axisX = 130;
                    axisY = 1;
                }
            } else {
                axisY = 129;
                axisX = 2;
            }
            // remapCoordinateSystem needs separate input and output arrays, so the matrix is
            // copied out and the result is written back into it.
            System.arraycopy(matrix, 0, remapped, 0, remapped.length);
            SensorManager.remapCoordinateSystem(remapped, axisX, axisY, matrix);
        }
        SensorManager.remapCoordinateSystem(matrix, 1, 131, remapped);
        float[] orientationValues = this.orientation;
        SensorManager.getOrientation(remapped, orientationValues);
        // Roll is the third orientation angle, in radians.
        float roll = orientationValues[2];
        Matrix.rotateM(matrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
        boolean applied = this.correctionApplied;
        float[] correction = this.correctionMatrix;
        if (!applied) {
            CameraMatrices.computeRotation(correction, matrix);
            this.correctionApplied = true;
        }
        // Copied again because the result of multiplyMM must not overlap its inputs.
        System.arraycopy(matrix, 0, remapped, 0, remapped.length);
        Matrix.multiplyMM(matrix, 0, remapped, 0, correction, 0);
        // Exactly the first two listeners are called, so at least two must be passed; each
        // receives the same array, which the next event overwrites.
        for (int i = 0; i < 2; i++) {
            this.listeners[i].onOrientationChanged(matrix, roll);
        }
    }
}
