/*
 * One object serves three interfaces, and each reads the rules field as a different type: a list
 * of rule specs, an asset stream loader, or a color transfer range. onFileReady reads a weight
 * file laid out as a 4-byte little-endian header length, a JSON header that maps tensor names to
 * shapes, and then float data. It renames tensors through the alias map and builds a TensorModel.
 * For each rule it then uses a cached rule file or downloads one. A failure at any stage leaves
 * the model null, and then no rule is processed.
 */
package com;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RuleFileLoader implements StreamLoader.Source, FileDownloadTask.Callback, CallbackMarker {
    public final Object rules;

    public RuleFileLoader(Object obj) {
        this.rules = obj;
    }

    @Override
    public void onFileReady(File file) {
        FileDownloadCallback callback;
        Map map;
        String key;
        ArrayList arrayList = (ArrayList) this.rules;
        HashMap aliases = TensorModel.keyAliases;
        MlFileHelper mlFileHelper = MlFileHelper.instance;
        HashMap<String, Tensor> hashMap = null;
        // Parsing is skipped while ErrorReporter lists MlFileHelper as shielded. A thrown
        // Exception leaves hashMap null, and any other Throwable is reported against MlFileHelper.
        if (!ErrorReporter.shieldedObjects.contains(MlFileHelper.class)) {
            try {
                InputStream inputStream = new FileInputStream(file);
                // The byte count from available() sets the size of the buffer that readFully then
                // fills.
                int length = inputStream.available();
                DataInputStream dataInputStream = new DataInputStream(inputStream);
                byte[] bArr = new byte[length];
                dataInputStream.readFully(bArr);
                dataInputStream.close();
                if (length >= 4) {
                    // the file starts with the little-endian length of a JSON header describing the tensor shapes
                    ByteBuffer wrap = ByteBuffer.wrap(bArr, 0, 4);
                    wrap.order(ByteOrder.LITTLE_ENDIAN);
                    int headerLength = wrap.getInt();
                    // i is the read offset for tensor data, just past the length field and the
                    // header. Example: a 40-byte header puts the first tensor at offset 44.
                    int i = headerLength + 4;
                    // When the file is shorter than its declared header, no tensors are loaded.
                    if (length >= i) {
                        JSONObject jSONObject = new JSONObject(new String(bArr, 4, headerLength, Charsets.UTF_8));
                        JSONArray names = jSONObject.names();
                        int length2 = names.length();
                        String[] strArr = new String[length2];
                        for (int i2 = 0; i2 < length2; i2++) {
                            strArr[i2] = names.getString(i2);
                        }
                        // Payloads are read in ascending name order, so the names are sorted first
                        // and their order in the JSON is not used.
                        if (length2 > 1) {
                            Arrays.sort(strArr);
                        }
                        HashMap hashMap2 = new HashMap();
                        for (int i3 = 0; i3 < length2; i3++) {
                            String str = strArr[i3];
                            if (str != null) {
                                JSONArray jSONArray = jSONObject.getJSONArray(str);
                                int length3 = jSONArray.length();
                                int[] iArr2 = new int[length3];
                                // i4 becomes the element count, the product of the dimensions.
                                // Example: shape [2, 3] gives 6 floats, so i7 is 24 bytes.
                                int i4 = 1;
                                for (int i5 = 0; i5 < length3; i5++) {
                                    int i6 = jSONArray.getInt(i5);
                                    iArr2[i5] = i6;
                                    i4 *= i6;
                                }
                                int i7 = i4 * 4;
                                // If any tensor would run past the end of the file, the whole map
                                // is dropped, not just that tensor.
                                if (i + i7 > length) {
                                    hashMap2 = null;
                                    break;
                                }
                                ByteBuffer wrap2 = ByteBuffer.wrap(bArr, i, i7);
                                wrap2.order(ByteOrder.LITTLE_ENDIAN);
                                i += i7;
                                Tensor tensor = new Tensor(iArr2);
                                // Exactly i4 floats are copied into the tensor's data array, read
                                // as little-endian from the slice.
                                wrap2.asFloatBuffer().get(tensor.data, 0, i4);
                                hashMap2.put(str, tensor);
                            }
                        }
                        hashMap = hashMap2;
                    }
                }
            } catch (Exception e) {
            } catch (Throwable th) {
                ErrorReporter.handleThrowable(th, MlFileHelper.class);
            }
        }
        HashMap<String, Tensor> hashMap3 = hashMap;
        Map map3 = null;
        if (hashMap3 != null) {
            HashMap renamedTensors = new HashMap();
            // Aliases apply only when TensorModel is not shielded and its alias map can be read.
            // Otherwise every name passes through unchanged.
            if (ErrorReporter.shieldedObjects.contains(TensorModel.class)) {
                map = null;
            } else {
                try {
                    map = TensorModel.keyAliases;
                } catch (Throwable th2) {
                    ErrorReporter.handleThrowable(th2, TensorModel.class);
                    map = null;
                }
            }
            for (Map.Entry<String, Tensor> next : hashMap3.entrySet()) {
                // A name found in the alias map with a null value stops the renaming, which leaves
                // map3 null and stops loading. A name not in the map keeps its own key.
                if (map != null && map.containsKey(next.getKey())) {
                    key = (String) map.get(next.getKey());
                    if (key == null) {
                        renamedTensors = null;
                        break;
                    }
                } else {
                    key = next.getKey();
                }
                // If two names map to the same key, the one that comes later in the HashMap's
                // iteration order replaces the earlier one.
                renamedTensors.put(key, next.getValue());
            }
            map3 = renamedTensors;
        }
        TensorModel model = null;
        if (map3 != null) {
            try {
                // An exception from the constructor leaves model null, so none of the rules is
                // handled.
                model = new TensorModel(map3);
            } catch (Exception e2) {
            }
        }
        if (model != null) {
            for (ModelManager.RuleSpec rule : (ArrayList<ModelManager.RuleSpec>) arrayList) {
                // The cache file name is built from the rule's useCase, its versionId and a
                // "_rule" suffix, and the file sits in the ML directory.
                String str2 = StringBuilderUtil.appendAll(new StringBuilder().append(rule.useCase).append('_'), rule.versionId, "_rule");
                String str3 = rule.ruleUri;
                callback = new FileDownloadCallback(rule, model);
                File file2 = new File(MlFileHelper.getMlDirectory(), str2);
                // A rule with no URI, or one whose file is already cached, goes straight to the
                // callback with that local path, even when the path does not exist. Otherwise a
                // download to that path is started.
                if (str3 == null || file2.exists()) {
                    callback.onFileReady(file2);
                } else {
                    new FileDownloadTask(str3, file2, callback).execute(new String[0]);
                }
            }
        }
    }

    @Override
    public Object fetchData() throws IOException {
        // This path needs rules to be an AssetStreamLoader, and each call opens a new stream from
        // its source.
        AssetStreamLoader loader = (AssetStreamLoader) this.rules;
        return loader.source.openStream();
    }

    @Override
    public double scaleValue(double d) {
        ColorTransferRange range = (ColorTransferRange) this.rules;
        // The transfer result is clamped to the range from lower to upper, so with 0 and 1 an
        // output of 1.2 becomes 1.0. coerceIn throws IllegalArgumentException if lower is greater
        // than upper.
        return RangesKt.coerceIn(range.transfer.scaleValue(d), range.lower, range.upper);
    }
}
