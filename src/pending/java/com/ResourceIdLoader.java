/*
 * Loads data for an integer Android resource id through a pluggable opener. Each of the three
 * nested factories is also the opener it hands to the loader it builds, and that fixes the data
 * type: an AssetFileDescriptor, a Drawable or an InputStream. buildLoadData picks the Resources
 * and theme, then wraps them with the opener and the id in a ResourceDataFetcher. The fetcher
 * opens the resource in loadData, remembers it, and releases it through the opener in cleanup.
 */
package com;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public final class ResourceIdLoader<DataT> implements ModelLoader {
    public final Context context;
    /**
     * Holds the ResourceOpener given to the constructor; it is typed as Object and cast back each
     * time a fetcher is built.
     */
    public final Object dataFetcherFactory;

    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<Integer, AssetFileDescriptor>, ResourceOpener<AssetFileDescriptor> {
        public final Context context;

        public AssetFileDescriptorFactory(Context context) {
            this.context = context;
        }

        @Override
        public final void close(AssetFileDescriptor assetFileDescriptor) throws IOException {
            assetFileDescriptor.close();
        }

        @Override
        public final Class<AssetFileDescriptor> getDataClass() {
            return AssetFileDescriptor.class;
        }

        @Override
        public final Object openResource(int i, Resources.Theme theme, Resources resources) {
            // openRawResourceFd throws Resources.NotFoundException for an unknown id, which the
            // fetcher reports as a load failure.
            return resources.openRawResourceFd(i);
        }

        @Override
        @NonNull
        public final ModelLoader<Integer, AssetFileDescriptor> build(@NonNull MultiModelLoaderFactory multiModelLoaderFactory) {
            return new ResourceIdLoader<>(this.context, this);
        }
    }

    public static final class DrawableFactory implements ModelLoaderFactory<Integer, Drawable>, ResourceOpener<Drawable> {
        public final Context context;

        public DrawableFactory(Context context) {
            this.context = context;
        }

        /**
         * A Drawable holds no stream, so there is nothing to release.
         */
        @Override
        public final void close(Drawable drawable) throws IOException {
        }

        @Override
        public final Class<Drawable> getDataClass() {
            return Drawable.class;
        }

        @Override
        public final Object openResource(int i, Resources.Theme theme, Resources resources) {
            // The theme is passed on so that themed attributes in the drawable can resolve against
            // it.
            Context context = this.context;
            return DrawableDecoderCompat.getDrawable(context, context, i, theme);
        }

        @Override
        @NonNull
        public final ModelLoader<Integer, Drawable> build(@NonNull MultiModelLoaderFactory multiModelLoaderFactory) {
            return new ResourceIdLoader<>(this.context, this);
        }
    }

    public static final class InputStreamFactory implements ModelLoaderFactory<Integer, InputStream>, ResourceOpener<InputStream> {
        public final Context context;

        public InputStreamFactory(Context context) {
            this.context = context;
        }

        @Override
        public final void close(InputStream inputStream) throws IOException {
            // Closes the raw stream opened by openResource once the fetcher's cleanup runs.
            inputStream.close();
        }

        @Override
        public final Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public final Object openResource(int i, Resources.Theme theme, Resources resources) {
            return resources.openRawResource(i);
        }

        @Override
        @NonNull
        public final ModelLoader<Integer, InputStream> build(@NonNull MultiModelLoaderFactory multiModelLoaderFactory) {
            return new ResourceIdLoader<>(this.context, this);
        }
    }

    public ResourceIdLoader(Context context, ResourceOpener<DataT> resourceOpener) {
        // Only the application context is kept, so a loader that outlives an activity does not
        // hold on to it.
        this.context = context.getApplicationContext();
        this.dataFetcherFactory = resourceOpener;
    }

    @Override
    public final boolean handles(@NonNull Object obj) {
        Integer num = (Integer) obj;
        return true;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(@NonNull Object obj, int i, int i2, @NonNull EncodeOptions options) {
        Resources.Theme theme;
        Integer num = (Integer) obj;
        Resources resources = null;
        // A theme in the options takes priority, and its own Resources are used with it. Otherwise
        // the loader uses the application's Resources and no theme.
        Resources.Theme theme2 = options.get(DrawableOptions.THEME);
        if (theme2 != null) {
            resources = theme2.getResources();
            theme = theme2;
        } else {
            resources = this.context.getResources();
            theme = null;
        }
        // The cache key is the resource id alone, wrapped in an ObjectKey.
        return new ModelLoader.LoadData<>(new ObjectKey(num), new ResourceDataFetcher(theme, resources, (ResourceOpener) this.dataFetcherFactory, num.intValue()));
    }

    public interface ResourceOpener<DataT> {
        void close(DataT datat) throws IOException;

        Class<DataT> getDataClass();

        Object openResource(int i, Resources.Theme theme, Resources resources);
    }

    public static final class ResourceDataFetcher<DataT> implements DataFetcher<DataT> {
        /**
         * Set by loadData and read by cleanup. It stays null if opening failed, and cleanup then
         * does nothing.
         */
        public DataT data;
        public final ResourceOpener<DataT> opener;
        public final int resourceId;
        public final Resources resources;
        public final Resources.Theme theme;

        public ResourceDataFetcher(Resources.Theme theme, Resources resources, ResourceOpener<DataT> resourceOpener, int i) {
            this.theme = theme;
            this.resources = resources;
            this.opener = resourceOpener;
            this.resourceId = i;
        }

        @Override
        @NonNull
        public final Class<DataT> getDataClass() {
            return this.opener.getDataClass();
        }

        @Override
        public final void cleanup() {
            DataT data = this.data;
            if (data != null) {
                try {
                    // An IOException on close is dropped, because cleanup has no way to report it.
                    this.opener.close(data);
                } catch (IOException unused) {
                }
            }
        }

        @Override
        public final void cancel() {
        }

        @Override
        public final void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super DataT> callback) {
            try {
                DataT opened = (DataT) this.opener.openResource(this.resourceId, this.theme, this.resources);
                this.data = opened;
                callback.onDataReady(opened);
            } catch (Resources.NotFoundException e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        @NonNull
        public final DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
