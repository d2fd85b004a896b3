/*
 * Wraps an InputConnection for an EditText so that delete-around-cursor requests remove whole
 * emoji spans rather than splitting them. Both delete overrides first ask EmojiSpanDeleter to
 * widen the requested range over every EmojiSpan it touches and to delete it. Only when nothing is
 * deleted does the request pass on to the wrapped connection. The constructor also hands the
 * EditorInfo to EmojiCompat once EmojiCompat is configured.
 */
package com;

import androidx.emoji2.text.EmojiSpan;
import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.annotation.NonNull;

public final class EmojiInputConnection extends InputConnectionWrapper {
	public final EmojiSpanDeleter deleter;
	public final EditText editText;

	public static final class EmojiSpanDeleter {
		public EmojiSpanDeleter() {}

		/**
		 * Deletes the emoji spans that touch the range around the cursor; the lengths are
		 * UTF-16 units, or code points when {@code inCodePoints} is set.
		 */
		public static boolean deleteSurroundingSpans(@NonNull EmojiInputConnection inputConnection, @NonNull Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
			// A null editable or a negative length returns false, so the caller falls back to the
			// default deletion.
			if (editable != null && beforeLength >= 0 && afterLength >= 0) {
				int selectionStart = Selection.getSelectionStart(editable);
				int selectionEnd = Selection.getSelectionEnd(editable);
				// Only a collapsed cursor is handled; a selection range or a missing selection
				// returns false.
				if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
					int end;
					if (inCodePoints) {
						int remainingBefore = Math.max(beforeLength, 0);
						int textLength = editable.length();
						// Walks left from the cursor one code point per step, counting a low
						// surrogate and the high surrogate before it as one; e.g. in a😀b with the
						// cursor at 3 and beforeLength 1, it passes the low unit at 2 and the high
						// unit at 1, then stops with selectionStart 1.
						startSearch: {
							if (selectionStart >= 0 && textLength >= selectionStart && remainingBefore >= 0) {
								startInvalid: while (true) {
									int waitingForHigh = 0;
									while (true) {
										if (remainingBefore == 0) {
											break startSearch;
										}
										if (--selectionStart < 0) {
											if (waitingForHigh != 0) {
												break startInvalid;
											}
											// Running out of text before the count is used up
											// clamps the start to 0 instead of failing.
											selectionStart = 0;
											break startSearch;
										}
										char c = editable.charAt(selectionStart);
										if (waitingForHigh != 0) {
											if (!Character.isHighSurrogate(c)) {
												break startInvalid;
											}
											remainingBefore--;
											break;
										}
										if (!Character.isSurrogate(c)) {
											remainingBefore--;
											continue;
										}
										// A high surrogate met while no low surrogate is pending
										// is unpaired within the range, so the search fails and
										// the method returns false.
										if (Character.isHighSurrogate(c)) {
											break startInvalid;
										}
										waitingForHigh = 1;
									}
								}
							}
							selectionStart = -1;
						}
						int remainingAfter = Math.max(afterLength, 0);
						end = editable.length();
						// Mirrors the backward scan to the right; reaching the text end leaves end
						// at the text length, while a pending high surrogate at the end fails.
						endSearch: {
							if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
								endInvalid: while (true) {
									int waitingForLow = 0;
									while (true) {
										if (remainingAfter == 0) {
											end = selectionEnd;
											break endSearch;
										}
										if (selectionEnd >= end) {
											if (waitingForLow != 0) {
												break endInvalid;
											}
											break endSearch;
										}
										char c = editable.charAt(selectionEnd);
										if (waitingForLow != 0) {
											if (!Character.isLowSurrogate(c)) {
												break endInvalid;
											}
											remainingAfter--;
											selectionEnd++;
											break;
										}
										if (!Character.isSurrogate(c)) {
											remainingAfter--;
											selectionEnd++;
											continue;
										}
										if (Character.isLowSurrogate(c)) {
											break endInvalid;
										}
										// A high surrogate moves one unit ahead, and the count
										// drops only after the next unit proves to be its low
										// surrogate.
										selectionEnd++;
										waitingForLow = 1;
									}
								}
							}
							end = -1;
						}
						if (selectionStart == -1 || end == -1) {
							return false;
						}
					} else {
						// UTF-16 mode just clamps the range to the text; e.g. cursor 3 with before
						// 5 and after 2 in a 4-unit text gives 0 to 4.
						selectionStart = Math.max(selectionStart - beforeLength, 0);
						end = Math.min(selectionEnd + afterLength, editable.length());
					}
					// getSpans returns every EmojiSpan overlapping the range; when there are none,
					// nothing is deleted and false is returned.
					EmojiSpan[] emojiSpans = editable.getSpans(selectionStart, end, EmojiSpan.class);
					if (emojiSpans != null && emojiSpans.length > 0) {
						for (EmojiSpan span : emojiSpans) {
							int spanStart = editable.getSpanStart(span);
							int spanEnd = editable.getSpanEnd(span);
							// Each span widens the range to its full extent, so an emoji only
							// partly inside the request is still removed whole.
							selectionStart = Math.min(spanStart, selectionStart);
							end = Math.max(spanEnd, end);
						}
						int deleteStart = Math.max(selectionStart, 0);
						int deleteEnd = Math.min(end, editable.length());
						inputConnection.beginBatchEdit();
						editable.delete(deleteStart, deleteEnd);
						inputConnection.endBatchEdit();
						return true;
					}
				}
			}
			return false;
		}
	}

	public EmojiInputConnection(@NonNull EditText editText, @NonNull InputConnection inputConnection, @NonNull EditorInfo editorInfo) {
		super(inputConnection, false);
		EmojiInputConnection.EmojiSpanDeleter emojiSpanDeleter = new EmojiInputConnection.EmojiSpanDeleter();
		this.editText = editText;
		deleter = emojiSpanDeleter;
		if (androidx.emoji2.text.EmojiCompat.isConfigured()) {
			androidx.emoji2.text.EmojiCompat emojiCompat = androidx.emoji2.text.EmojiCompat.get();
			emojiCompat.i(editorInfo);
		}
	}

	@Override
	public final boolean deleteSurroundingText(int i, int i2) {
		Editable editable = editText.getEditableText();
		// Short-circuits, so the wrapped connection sees the request only when no emoji span was
		// deleted.
		return EmojiSpanDeleter.deleteSurroundingSpans(this, editable, i, i2, false) || super.deleteSurroundingText(i, i2);
	}

	@Override
	public final boolean deleteSurroundingTextInCodePoints(int i, int i2) {
		Editable editable = editText.getEditableText();
		return EmojiSpanDeleter.deleteSurroundingSpans(this, editable, i, i2, true) || super.deleteSurroundingTextInCodePoints(i, i2);
	}
}
