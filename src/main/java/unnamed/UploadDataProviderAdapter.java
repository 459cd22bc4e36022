/*
 * Exposes a Chromium UploadDataProvider through the platform android.net.http UploadDataProvider
 * API. Length and close go straight to the wrapped provider. Read and rewind wrap the platform
 * sink in a new UploadDataSinkAdapter on each call, so the Chromium provider reports back through
 * it.
 */
package unnamed;

import android.net.http.UploadDataProvider;
import android.net.http.UploadDataSink;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class UploadDataProviderAdapter extends UploadDataProvider {
  public final org.chromium.net.UploadDataProvider channel;

  public UploadDataProviderAdapter(org.chromium.net.UploadDataProvider channel) {
    // A null provider fails here with a NullPointerException carrying the message "Invalid
    // UploadDataProvider." rather than at first use.
    this.channel = Objects.requireNonNull(channel, "Invalid UploadDataProvider.");
  }

  @Override
  public final long getLength() throws IOException {
    return channel.getLength();
  }

  @Override
  public final void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) throws IOException {
    UploadDataSinkAdapter chromiumUploadDataSink = new UploadDataSinkAdapter(uploadDataSink);
    channel.read(chromiumUploadDataSink, byteBuffer);
  }

  @Override
  public final void rewind(UploadDataSink uploadDataSink) throws IOException {
    UploadDataSinkAdapter chromiumUploadDataSink = new UploadDataSinkAdapter(uploadDataSink);
    channel.rewind(chromiumUploadDataSink);
  }

  @Override
  public final void close() throws IOException {
    channel.close();
  }
}
