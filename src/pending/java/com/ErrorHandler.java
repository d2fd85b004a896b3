/*
 * Declares a subtitle decoder that takes input buffers, yields subtitle output and fails with
 * content parse exceptions, plus a shared default factory.
 */
package com;

public interface ErrorHandler extends MediaDecoder<DecoderInputBuffer, SubtitleOutput, ContentParseException> {

	void queueInput(DecoderInputBuffer input) throws ContentParseException;

	interface DefaultsHolder {
		SubtitleFactory.Default DEFAULT = new SubtitleFactory.Default();
	}
}
