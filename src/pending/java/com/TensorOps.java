/*
 * Float tensor kernels over row-major flat data, where a flat index is each coordinate times the
 * product of the later dimensions, summed. Every method returns early, with null or no change,
 * when CrashShield lists this class, and otherwise reports any throwable to CrashShield and
 * returns null or does nothing instead of throwing, so callers should expect null results.
 * addBroadcast, resize and relu change their argument in place; the others build a new Tensor.
 * matMulAdd builds on matMul, and embedTexts uses MlFileHelper to normalize text before indexing
 * embedding rows.
 */
package com;

import java.nio.charset.Charset;

import org.jetbrains.annotations.NotNull;

public final class TensorOps {
    static { new TensorOps(); }
    /**
     * Adds b's first a.shape[2] values to every innermost row of the three-dimensional a, in
     * place; shape [2,3,4] gets b[0..3] added to each of its six rows.
     */
    public static final void addBroadcast(@NotNull Tensor a, @NotNull Tensor b) {
        if (CrashShield.shieldedObjects.contains(TensorOps.class)) return;
        try {
            int outerSize = a.shape[0];
            int middleSize = a.shape[1];
            int innerSize = a.shape[2];
            float[] aData = a.data;
            float[] bData = b.data;
            for (int i = 0; i < outerSize; i++) {
                for (int j = 0; j < middleSize; j++) {
                    for (int k = 0; k < innerSize; k++) {
                        // For shape [2,3,4], i=1, j=2, k=3 gives 12 + 8 + 3 = 23.
                        int idx = (i * middleSize * innerSize) + (j * innerSize) + k;
                        aData[idx] = aData[idx] + bData[k];
                    }
                }
            }
        } catch (java.lang.Throwable e) {
            CrashShield.handleThrowable(e, TensorOps.class);
        }
    }
    /**
     * Joins two-dimensional tensors along columns, taking the row count from the first; shapes
     * [2,3] and [2,5] give [2,8], each row holding the inputs' rows side by side in order. An
     * empty array fails on tensors[0] and returns null.
     */
    @NotNull
    public static final Tensor concat(@NotNull Tensor[] tensors) {
        if (CrashShield.shieldedObjects.contains(TensorOps.class)) return null;
        try {
            int rows = tensors[0].shape[0];
            int totalCols = 0;
            int numTensors = tensors.length;
            for (int i = 0; i < numTensors; i++) {
                totalCols += tensors[i].shape[1];
            }
            Tensor result = new Tensor(new int[]{rows, totalCols});
            float[] resultData = result.data;
            for (int i2 = 0; i2 < rows; i2++) {
                // colOffset starts at the row's base in the result and moves forward by each
                // input's width.
                int colOffset = i2 * totalCols;
                int length = tensors.length;
                for (int j = 0; j < length; j++) {
                    Tensor tensor = tensors[j];
                    float[] tensorData = tensor.data;
                    int currentCols = tensor.shape[1];
                    System.arraycopy(tensorData, i2 * currentCols, resultData, colOffset, currentCols);
                    colOffset += currentCols;
                }
            }
            return result;
        } catch (java.lang.Throwable e) {
            CrashShield.handleThrowable(e, TensorOps.class);
            return null;
        }
    }
    /**
     * Valid one-dimensional convolution, stride one and no padding, of x shaped [batch, length,
     * channels] with a kernel shaped [width, channels, outChannels]; output length is length -
     * width + 1, so 10 with width 3 gives 8. Input channels come from x, not the kernel.
     */
    @NotNull
    public static final Tensor convolve(@NotNull Tensor x, @NotNull Tensor kernel) {
        if (CrashShield.shieldedObjects.contains(TensorOps.class)) return null;
        try {
            int batch = x.shape[0];
            int length = x.shape[1];
            int channels = x.shape[2];
            int kwidth = kernel.shape[0];
            int outLength = length - kwidth + 1;
            Tensor result = new Tensor(new int[]{batch, outLength, kernel.shape[2]});
            int outChannels = kernel.shape[2];
            float[] xData = x.data;
            float[] outData = result.data;
            float[] kData = kernel.data;
            for (int b = 0; b < batch; b++) {
                for (int c = 0; c < outChannels; c++) {
                    for (int i = 0; i < outLength; i++) {
                        float sum = 0.0f;
                        for (int k = 0; k < kwidth; k++) {
                            for (int cin = 0; cin < channels; cin++) {
                                // Sums x[b, i+k, cin] times kernel[k, cin, c] across the window
                                // and all input channels.
                                sum = xData[((i + k) * channels) + (b * length * channels) + cin] * kData[((k * channels) + cin) * outChannels + c] + sum;
                            }
                        }
                        outData[(i * outChannels) + (b * outLength * outChannels) + c] = sum;
                    }
                }
            }
            return result;
        } catch (java.lang.Throwable e) {
            CrashShield.handleThrowable(e, TensorOps.class);
            return null;
        }
    }
    /**
     * Multiplies via matMul, then adds bias[i] to column i of every row; the width comes from
     * bias, so it must equal weight's column count. A null from matMul fails on result.data and
     * returns null.
     */
    @NotNull
    public static final Tensor matMulAdd(@NotNull Tensor input, @NotNull Tensor weight, @NotNull Tensor bias) {
        if (CrashShield.shieldedObjects.contains(TensorOps.class)) return null;
        try {
            int batch = input.shape[0];
            int outFeatures = bias.shape[0];
            Tensor result = matMul(input, weight);
            float[] biasData = bias.data;
            float[] resultData = result.data;
            for (int b = 0; b < batch; b++) {
                for (int i = 0; i < outFeatures; i++) {
                    resultData[(b * outFeatures) + i] = resultData[(b * outFeatures) + i] + biasData[i];
                }
            }
            return result;
        } catch (java.lang.Throwable e) {
            CrashShield.handleThrowable(e, TensorOps.class);
            return null;
        }
    }
    /**
     * Builds a [texts, 128, width] tensor in which each text's row j is the embedding row indexed
     * by byte j of its normalized UTF-8 form; bytes past 128 are dropped and short texts pad with
     * row 0, so a 3-byte text gives three looked-up rows then 125 copies of row 0.
     */
    @NotNull
    public static final Tensor embedTexts(@NotNull String[] words, @NotNull Tensor embeddings) {
        if (CrashShield.shieldedObjects.contains(TensorOps.class)) return null;
        try {
            int batch = words.length;
            int outFeatures = embeddings.shape[1];
            int numRows = 128;
            Tensor result = new Tensor(new int[]{batch, 128, outFeatures});
            float[] resultData = result.data;
            float[] weightData = embeddings.data;
            for (int i = 0; i < batch; i++) {
                MlFileHelper mlFileHelper = MlFileHelper.instance;
                String word = words[i];
                // Byte codes of the normalized text, zero-padded to numRows entries
                int[] preprocessed;
                if (!CrashShield.shieldedObjects.contains(mlFileHelper)) {
                    try {
                        preprocessed = new int[numRows];
                        byte[] bytes = mlFileHelper.normalize(word).getBytes(Charset.forName("UTF-8"));
                        for (int j = 0; j < numRows; j++) {
                            if (j < bytes.length) {
                                // The mask reads bytes as unsigned 0 to 255, since a negative Java
                                // byte would give a negative row index.
                                preprocessed[j] = bytes[j] & 0xff;
                            } else {
                                preprocessed[j] = 0;
                            }
                        }
                    } catch (java.lang.Throwable e) {
                        CrashShield.handleThrowable(e, mlFileHelper);
                        preprocessed = null;
                    }
                } else {
                    // With MlFileHelper shielded or its step failing, preprocessed is null, the
                    // copy loop throws and the outer catch returns null for the whole batch.
                    preprocessed = null;
                }
                for (int j = 0; j < numRows; j++) {
                    // A byte value at or past the table's row count makes arraycopy throw, and the
                    // call returns null.
                    System.arraycopy(weightData, outFeatures * preprocessed[j], resultData, (outFeatures * numRows * i) + (j * outFeatures), outFeatures);
                }
            }
            return result;
        } catch (java.lang.Throwable e) {
            CrashShield.handleThrowable(e, TensorOps.class);
            return null;
        }
    }
    /**
     * Folds every dimension after the first into one, in place, so [2,3,4] becomes [2,12]; tensors
     * with one dimension or none are left as they are. Data moves to a fresh array of the new
     * size, keeping up to min(size, n) leading values in order.
     */
    public static final void resize(@NotNull Tensor tensor) {
        if (CrashShield.shieldedObjects.contains(TensorOps.class)) return;
        try {
            int numDims = tensor.shape.length;
            if (1 >= numDims) return;
            int product = 1;
            int length = tensor.shape.length;
            for (int i = 1; i < length; i++) {
                product *= tensor.shape[i];
            }
            tensor.shape = new int[]{tensor.shape[0], product};
            int n = Tensor.Companion.computeSize(tensor.shape);
            float[] floats = new float[n];
            System.arraycopy(tensor.data, 0, floats, 0, Math.min(tensor.size, n));
            tensor.data = floats;
            tensor.size = n;
        } catch (java.lang.Throwable e) {
            CrashShield.handleThrowable(e, TensorOps.class);
        }
    }
    /**
     * Sliding maximum along dimension 1 with stride one, per batch and channel; the result is
     * [batch, length - window + 1, channels], so length 6 with window 2 gives 5.
     */
    @NotNull
    public static final Tensor maxPool(@NotNull Tensor x, int window) {
        if (CrashShield.shieldedObjects.contains(TensorOps.class)) return null;
        try {
            int batch = x.shape[0];
            int length = x.shape[1];
            int channels = x.shape[2];
            int resultLength = (length - window) + 1;
            Tensor result = new Tensor(new int[]{batch, resultLength, channels});
            float[] xData = x.data;
            float[] resultData = result.data;
            for (int b = 0; b < batch; b++) {
                for (int i = 0; i < channels; i++) {
                    for (int j = 0; j < resultLength; j++) {
                        int xIdx = (b * length * channels) + (j * channels) + i;
                        int rIdx = (b * resultLength * channels) + (j * channels) + i;
                        // Start from negative infinity, below every finite input, so a window of
                        // all-negative inputs yields its true maximum.
                        resultData[rIdx] = Float.NEGATIVE_INFINITY;
                        for (int k = 0; k < window; k++) {
                            // Adding k * channels steps one position along the length within the
                            // same batch and channel.
                            resultData[rIdx] = Math.max(resultData[rIdx], xData[(k * channels) + xIdx]);
                        }
                    }
                }
            }
            return result;
        } catch (java.lang.Throwable e) {
            CrashShield.handleThrowable(e, TensorOps.class);
            return null;
        }
    }
    /**
     * Multiplies a of shape [m, n] by b of shape [n, p] into [m, p]; n is read from b, so a's
     * column count must match it. [2,3] times [3,4] gives [2,4].
     */
    @NotNull
    public static final Tensor matMul(@NotNull Tensor a, @NotNull Tensor b) {
        if (CrashShield.shieldedObjects.contains(TensorOps.class)) return null;
        try {
            int m = a.shape[0];
            int n = b.shape[0];
            int p = b.shape[1];
            Tensor result = new Tensor(new int[]{m, p});
            float[] aData = a.data;
            float[] bData = b.data;
            float[] resultData = result.data;
            for (int i = 0; i < m; i++) {
                for (int j = 0; j < p; j++) {
                    int idx = (i * p) + j;
                    // Zeroing first makes each cell a plain accumulation from zero.
                    resultData[idx] = 0.0f;
                    for (int k = 0; k < n; k++) {
                        resultData[idx] = (aData[(i * n) + k] * bData[(k * p) + j]) + resultData[idx];
                    }
                }
            }
            return result;
        } catch (java.lang.Throwable e) {
            CrashShield.handleThrowable(e, TensorOps.class);
            return null;
        }
    }
    /**
     * Sets negative values to zero in place across the whole backing array; NaN fails the < test
     * and stays NaN.
     */
    public static final void relu(@NotNull Tensor tensor) {
        if (CrashShield.shieldedObjects.contains(TensorOps.class)) return;
        try {
            float[] values = tensor.data;
            int length = values.length;
            for (int i = 0; i < length; i++) {
                float f = values[i];
                if (f < 0.0f) {
                    values[i] = 0.0f;
                }
            }
        } catch (java.lang.Throwable e) {
            CrashShield.handleThrowable(e, TensorOps.class);
        }
    }
    /**
     * Two-dimensional transpose into a new tensor: element (i, j) of [rows, cols] becomes (j, i)
     * of [cols, rows].
     */
    @NotNull
    public static final Tensor transpose(@NotNull Tensor x) {
        if (CrashShield.shieldedObjects.contains(TensorOps.class)) return null;
        try {
            int rows = x.shape[0];
            int cols = x.shape[1];
            Tensor result = new Tensor(new int[]{cols, rows});
            float[] xData = x.data;
            float[] resultData = result.data;
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < cols; j++) {
                    resultData[(j * rows) + i] = xData[(i * cols) + j];
                }
            }
            return result;
        } catch (java.lang.Throwable e) {
            CrashShield.handleThrowable(e, TensorOps.class);
            return null;
        }
    }
    /**
     * Reverses the three axes into a new tensor: element (i, j, k) of [d1, d2, d3] moves to (k, j,
     * i) of [d3, d2, d1]. For shape [2,3,4], element (1,0,2) is read at 12 + 0 + 2 = 14 and
     * written at 12 + 0 + 1 = 13.
     */
    @NotNull
    public static final Tensor permute(@NotNull Tensor x) {
        if (CrashShield.shieldedObjects.contains(TensorOps.class)) return null;
        try {
            int dim1 = x.shape[0];
            int dim2 = x.shape[1];
            int dim3 = x.shape[2];
            Tensor result = new Tensor(new int[]{dim3, dim2, dim1});
            float[] xData = x.data;
            float[] resultData = result.data;
            for (int i = 0; i < dim1; i++) {
                for (int j = 0; j < dim2; j++) {
                    for (int k = 0; k < dim3; k++) {
                        resultData[(j * dim1) + (k * dim1 * dim2) + i] = xData[(j * dim3) + (i * dim2 * dim3) + k];
                    }
                }
            }
            return result;
        } catch (java.lang.Throwable e) {
            CrashShield.handleThrowable(e, TensorOps.class);
            return null;
        }
    }
}
