package com;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Common loading functionality for {@link ModelLoader} implementations based on {@link File}s.
 *
 * @param <Data> The type of data that will be loaded for the given {@link File}.
 */
public final class FileLoader<Data> implements ModelLoader {

  /**
   * Shared by every fetcher this loader creates; it sets the data type and how files are opened
   * and closed.
   */
  public final FileOpener<Data> opener;

  public FileLoader(FileOpener<Data> opener) {
    this.opener = opener;
  }

  @Override
  public final boolean canHandle(@NonNull Object model) {
    // Every File is accepted; a model of any other type fails here with ClassCastException.
    File file = (File) model;
    return true;
  }

  @Override
  public final ModelLoader.LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull EncodeOptions options) {
    File file = (File) model;
    // A new fetcher is made per load, so its data field is never shared between loads.
    return new ModelLoader.LoadData<>(new ObjectKey(file), new FileFetcher<>(file, opener));
  }

  /**
   * Opens a resource for reading and closes it again.
   *
   * @param <Data> The type of data returned after the resource has been opened.
   */
  public interface FileOpener<Data> {
    /**
     * Returns the {@link Class} of the data that will be returned by {@link #open(File)}.
     */
    Class<Data> getDataClass();

    /**
     * Opens a resource for reading.
     *
     * @see #close(Object)
     * @param file The file to open.
     * @throws FileNotFoundException if the file does not exist.
     */
    Data open(File file) throws FileNotFoundException;

    /**
     * Closes the data.
     *
     * @param data The data to close.
     */
    void close(Data data) throws IOException;
  }

  public static final class FileFetcher<Data> implements com.DataFetcher<Data> {
    public final File file;
    public final FileOpener<Data> opener;
    /**
     * Set by loadData and closed by cleanup; it stays null if opening failed, so cleanup then does
     * nothing.
     */
    public Data data;

    public FileFetcher(File file, FileOpener<Data> opener) {
      this.file = file;
      this.opener = opener;
    }

    @Override
    @NonNull
    public final Class<Data> getDataClass() {
      return opener.getDataClass();
    }

    @Override
    public final void cleanup() {
      if (data != null) {
        try {
          // A failed close is swallowed so cleanup never throws.
          opener.close(data);
        } catch (IOException ignored) {
          // Ignored.
        }
      }
    }

    /**
     * Opening happens synchronously inside loadData, so there is nothing in flight to stop.
     */
    @Override
    public final void cancel() {
      // Do nothing.
    }

    @Override
    public final void loadData(@NonNull Priority priority, @NonNull com.DataFetcher.Callback<? super Data> callback) {
      try {
        // Only FileNotFoundException becomes onLoadFailed; other runtime exceptions from open or
        // from the callback reach the caller.
        data = opener.open(file);
        callback.onDataReady(data);
      } catch (FileNotFoundException e) {
        Log.isLoggable("FileLoader", Log.DEBUG);
        callback.onLoadFailed(e);
      }
    }

    @Override
    @NonNull
    public final DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }

  /**
   * Factory for loading {@link ParcelFileDescriptor}s from {@link File}s.
   */
  public static final class FileDescriptorFactory extends FileLoaderFactory<ParcelFileDescriptor> {
    public FileDescriptorFactory(FileOpener opener) {
      super(opener);
    }
  }

  /**
   * Factory for loading {@link InputStream}s from {@link File}s.
   */
  public static final class StreamFactory extends FileLoaderFactory<InputStream> {
    public StreamFactory(FileOpener opener) {
      super(opener);
    }
  }

  /**
   * Base factory for loading data from {@link File}s.
   *
   * @param <Data> The type of data that will be loaded from the {@link File}.
   */
  public static class FileLoaderFactory<Data> implements ModelLoaderFactory<File, Data> {

    public final FileOpener<Data> opener;

    public FileLoaderFactory(FileOpener<Data> opener) {
      this.opener = opener;
    }

    @NonNull
    @Override
    public final ModelLoader<File, Data> build(@NonNull ModelLoaderRegistry multiFactory) {
      // Each build returns a new loader that shares this factory's opener.
      return new FileLoader<>(opener);
    }
  }
}
