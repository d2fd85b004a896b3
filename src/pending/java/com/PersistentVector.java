/*
 * Immutable list of more than 32 elements, stored as a 32-way trie of leaf arrays plus a separate
 * tail array holding the last 1 to 32 elements. Each update copies only the arrays it touches and
 * returns a new list, so older lists keep sharing unchanged nodes. Appends fill the tail and push
 * it into the trie once it is full, adding a root level when the root has no room. A removal that
 * empties the tail pulls the trie's last leaf back as the new tail, and dropping to 32 elements
 * switches to SmallVector.
 */
package com;

import java.util.Arrays;
import java.util.ListIterator;

import org.jetbrains.annotations.NotNull;

public final class PersistentVector<E> extends BasePersistentList<E> {
   /**
    * Top trie node; when shift is 0 it is itself the single leaf holding elements 0 to 31.
    */
   @NotNull
   public final Object[] root;
   /**
    * Holds the elements from tailOffset() to count - 1 at positions 0 onward of a 32-slot array.
    */
   @NotNull
   public final Object[] tail;
   public final int count;
   /**
    * Bits to shift an index by to choose the root's slot; each level adds 5 for 32 children, and 0
    * means the root is a leaf.
    */
   public final int shift;

   public PersistentVector(@NotNull Object[] root, @NotNull Object[] tail, int count, int shift) {
      this.root = root;
      this.tail = tail;
      this.count = count;
      this.shift = shift;
      // The trie form requires at least 33 elements; slice hands a 32-element result to
      // SmallVector instead.
      if (!(this.getSize() > 32)) {
         Require.fail("Trie-based persistent vector should have at least 33 elements, got " + this.getSize());
      }

      int tailLength = tail.length;
   }

   /**
    * Replaces one element by copying each node on the path from root to leaf to 32 slots and
    * changing only the slot on index's path, so siblings stay shared with the old list.
    */
   public static Object[] setInTrie(Object[] node, int shift, int index, Object element) {
      int slot = CoreUtils.readFieldShiftedCopy(index, shift);
      Object[] copy = Arrays.copyOf(node, 32);
      if (shift == 0) {
         copy[slot] = element;
         return copy;
      }

      copy[slot] = setInTrie((Object[])copy[slot], shift - 5, index, element);
      return copy;
   }

   // Inserts into the trie, shifting later elements right; the element pushed out of each leaf travels on in carry.
   public static Object[] insertIntoRoot(Object[] node, int shift, int index, Object element, ValueRef carry) {
      int slot = CoreUtils.readFieldShiftedCopy(index, shift);
      if (shift == 0) {
         Object[] copy;
         // At a leaf the slots from slot onward move right by one, and the old last element leaves
         // through carry. When slot is 0 every position is rewritten, so a blank array is enough.
         if (slot == 0) {
            copy = new Object[32];
         } else {
            copy = Arrays.copyOf(node, 32);
         }

         ArrayCopyHelper.copyObjectArray(slot + 1, slot, 31, node, copy);
         carry.value = node[31];
         copy[slot] = element;
         return copy;
      }

      Object[] copy = Arrays.copyOf(node, 32);
      int childShift = shift - 5;
      copy[slot] = insertIntoRoot((Object[])node[slot], childShift, index, element, carry);
      // Each later non-empty sibling takes the carried element at its front and passes its own
      // last element on, so the overflow ripples to the end of the trie.
      while (++slot < 32 && copy[slot] != null) {
         copy[slot] = insertIntoRoot((Object[])node[slot], childShift, 0, carry.value, carry);
      }

      return copy;
   }

   // Detaches the last leaf into tailCarry; returns null when the node becomes empty.
   public static Object[] pullLastBuffer(Object[] node, int shift, int index, ValueRef tailCarry) {
      int slot = CoreUtils.readFieldShiftedCopy(index, shift);
      Object[] newChild;
      // At shift 5 the child is a leaf: it is moved out whole into tailCarry and its slot is
      // cleared.
      if (shift == 5) {
         tailCarry.value = node[slot];
         newChild = null;
      } else {
         newChild = pullLastBuffer((Object[])node[slot], shift - 5, index, tailCarry);
      }

      // Because the path follows the last element, slot 0 means no children remain, so null tells
      // the parent to clear its slot too.
      if (newChild == null && slot == 0) {
         return null;
      }

      Object[] copy = Arrays.copyOf(node, 32);
      copy[slot] = newChild;
      return copy;
   }

   @Override
   @NotNull
   public final PersistentSequence<E> removeAt(int index) {
      DecimalParser.checkElementIndex(index, this.count);
      int tailOffset = this.tailOffset();
      Object[] root = this.root;
      int shift = this.shift;
      // An index in the tail needs only the tail rewritten; the root is passed on unchanged.
      if (index >= tailOffset) {
         return this.slice(root, tailOffset, shift, index - tailOffset);
      }

      // Inside the trie, tail[0] is carried in to fill the trie's last position and every later
      // trie element moves left one place. Tail index 0, now duplicated in the trie, is then
      // removed by slice.
      return this.slice(this.removeHead(root, shift, index, new ValueRef(this.tail[0])), tailOffset, shift, 0);
   }

   @Override
   @NotNull
   public final PersistentSequence<E> append(E element) {
      int tailOffset = this.tailOffset();
      int count = this.count;
      int tailSize = count - tailOffset;
      Object[] root = this.root;
      Object[] tail = this.tail;
      // There is room in the tail, so only the tail is copied and the trie is shared. For example,
      // count 40 gives tailOffset 32 and tailSize 8, so the element lands at tail[8].
      if (tailSize < 32) {
         Object[] newTail = Arrays.copyOf(tail, 32);
         newTail[tailSize] = element;
         return new PersistentVector<>(root, newTail, count + 1, this.shift);
      }

      // A full tail (count a multiple of 32) is pushed into the trie, and a new tail starts with
      // just this element.
      Object[] newTail = new Object[32];
      newTail[0] = element;
      return this.pushRoot(root, tail, newTail);
   }

   @Override
   public final VectorBuilder builder() {
      Object[] tail = this.tail;
      int shift = this.shift;
      Object[] root = this.root;
      return new VectorBuilder<>(this, root, tail, shift);
   }

   @Override
   public final int getSize() {
      return this.count;
   }

   @Override
   public final E get(int index) {
      DecimalParser.checkElementIndex(index, this.getSize());
      Object[] buffer;
      if (this.tailOffset() <= index) {
         buffer = this.tail;
      } else {
         buffer = this.root;

         // Each level picks a child by the index's slot for that shift until shift reaches 0. At
         // that leaf, or in the tail, index & 31 picks the position.
         for (int shift = this.shift; shift > 0; shift -= 5) {
            buffer = (Object[])buffer[CoreUtils.readFieldShiftedCopy(index, shift)];
         }
      }

      return (E)buffer[index & 31];
   }

   @Override
   @NotNull
   public final ListIterator<E> listIterator(int index) {
      DecimalParser.checkPositionIndex(index, this.count);
      // Number of trie levels: shift 0 is one level, shift 5 is two.
      int height = this.shift / 5 + 1;
      int count = this.count;
      Object[] root = this.root;
      Object[] tail = this.tail;
      return new PersistentVectorIterator3<>(index, count, height, root, tail);
   }

   /**
    * newRoot is the trie to use: either this.root unchanged or the result of insertIntoRoot.
    */
   public final PersistentVector insertIntoTail(int tailIndex, Object element, Object[] newRoot) {
      int tailOffset = this.tailOffset();
      int count = this.count;
      int tailSize = count - tailOffset;
      Object[] tail = this.tail;
      Object[] newTail = Arrays.copyOf(tail, 32);
      if (tailSize < 32) {
         // Tail elements from tailIndex up to the current tail length move right by one to open
         // the slot.
         ArrayCopyHelper.copyObjectArray(tailIndex + 1, tailIndex, tailSize, tail, newTail);
         newTail[tailIndex] = element;
         return new PersistentVector<>(newRoot, newTail, count + 1, this.shift);
      }

      // The tail is full: its last element starts a new tail.
      Object lastElement = tail[31];
      // Only the first 31 positions shift, because the old last element was saved above.
      tailSize--;
      ArrayCopyHelper.copyObjectArray(tailIndex + 1, tailIndex, tailSize, tail, newTail);
      newTail[tailIndex] = element;
      Object[] overflowTail = new Object[32];
      overflowTail[0] = lastElement;
      // The completed 32-element tail goes into the trie, and the saved element becomes the new
      // tail's only element.
      return this.pushRoot(newRoot, newTail, overflowTail);
   }

   @Override
   @NotNull
   public final PersistentSequence mutate(@NotNull ElementPredicate predicate) {
      Object[] tail = this.tail;
      int shift = this.shift;
      Object[] root = this.root;
      // Matching elements are removed in a builder that starts from this list's arrays, and build
      // produces the resulting sequence.
      VectorBuilder builder = new VectorBuilder<>(this, root, tail, shift);
      builder.removeMatching(predicate);
      return builder.build();
   }

   public final PersistentVector<E> pushRoot(Object[] root, Object[] filledTail, Object[] newTail) {
      int count = this.count;
      int shift = this.shift;
      // The root is full: grow the trie by one level.
      if (count >> 5 > 1 << shift) {
         // count >> 5 is the number of full 32-element blocks, including the full tail, and 1 <<
         // shift is how many leaves the root can hold. At shift 0 and count 64, 2 > 1, so the old
         // leaf becomes child 0 of a new root at shift 5. At shift 5 and count 1024, 32 > 32 is
         // false.
         Object[] newRoot = new Object[32];
         newRoot[0] = root;
         shift += 5;
         Object[] grownRoot = this.newPath(shift, newRoot, filledTail);
         return new PersistentVector<>(grownRoot, newTail, count + 1, shift);
      }

      // The root still has room, so the filled tail is linked in as its next leaf.
      Object[] updatedRoot = this.newPath(shift, root, filledTail);
      return new PersistentVector<>(updatedRoot, newTail, count + 1, shift);
   }

   @Override
   @NotNull
   public final PersistentSequence<E> setAt(int index, E element) {
      int count = this.count;
      DecimalParser.checkElementIndex(index, count);
      int tailOffset = this.tailOffset();
      Object[] root = this.root;
      Object[] tail = this.tail;
      int shift = this.shift;
      if (tailOffset <= index) {
         Object[] newTail = Arrays.copyOf(tail, 32);
         newTail[index & 31] = element;
         return new PersistentVector<>(root, newTail, count, shift);
      }

      Object[] newRoot = setInTrie(root, shift, index, element);
      return new PersistentVector<>(newRoot, tail, count, shift);
   }

   /**
    * Copies, or creates when missing, the nodes along the path of index getSize() - 1, which is
    * the last element of the full tail, down to shift 5, and stores the tail there as a leaf.
    */
   public final Object[] newPath(int shift, Object[] node, Object[] tail) {
      int slot = CoreUtils.readFieldShiftedCopy(this.getSize() - 1, shift);
      Object[] copy;
      if (node == null || (copy = Arrays.copyOf(node, 32)) == null) {
         copy = new Object[32];
      }

      if (shift == 5) {
         copy[slot] = tail;
         return copy;
      }

      copy[slot] = this.newPath(shift - 5, (Object[])copy[slot], tail);
      return copy;
   }

   // Removes from the trie, shifting later elements left; carry brings in the first element of the following leaf.
   public final Object[] removeHead(Object[] node, int shift, int index, ValueRef carry) {
      int slot = CoreUtils.readFieldShiftedCopy(index, shift);
      int lastSlot = 31;
      if (shift == 0) {
         Object[] copy;
         // At a leaf the element at slot is dropped by shifting the rest left, the carry fills
         // slot 31, and the dropped element becomes the new carry. When slot is 0 every position
         // is rewritten, so a blank array is enough.
         if (slot == 0) {
            copy = new Object[32];
         } else {
            copy = Arrays.copyOf(node, 32);
         }

         ArrayCopyHelper.copyObjectArray(slot, slot + 1, 32, node, copy);
         copy[31] = carry.value;
         carry.value = node[slot];
         return copy;
      }

      // For a node that is not full, the last used child is found from the last trie index,
      // tailOffset() - 1, so empty slots are skipped.
      if (node[31] == null) {
         lastSlot = CoreUtils.readFieldShiftedCopy(this.tailOffset() - 1, shift);
      }

      Object[] copy = Arrays.copyOf(node, 32);
      int childShift = shift - 5;
      int firstShifted = slot + 1;
      if (firstShifted <= lastSlot) {
         // Later children are processed from last to first, so that each one's first element is
         // carried back into the leaf before it.
         while (true) {
            copy[lastSlot] = this.removeHead((Object[])copy[lastSlot], childShift, 0, carry);
            if (lastSlot == firstShifted) {
               break;
            }

            lastSlot--;
         }
      }

      // The child holding index goes last and receives the carry from its right neighbour; the
      // final carry is the removed element.
      copy[slot] = this.removeHead((Object[])copy[slot], childShift, index, carry);
      return copy;
   }

   /**
    * Removes tail position index; rootSize is the number of elements in the trie, which is
    * tailOffset().
    */
   public final BasePersistentList slice(Object[] root, int rootSize, int shift, int index) {
      int tailSize = this.count - rootSize;
      if (tailSize == 1) {
         // With shift 0 the root is one full leaf, so removing the single tail element leaves
         // exactly 32 elements for SmallVector.
         if (shift == 0) {
            Object[] buffer = root.length == 33 ? Arrays.copyOf(root, 32) : root;
            return new SmallVector<>(buffer);
         }

         ValueRef tailCarry = new ValueRef((Object)null);
         // The trie's last leaf, holding elements rootSize - 32 to rootSize - 1, is detached and
         // becomes the new tail.
         Object[] newRoot = pullLastBuffer(root, shift, rootSize - 1, tailCarry);
         Object[] newTail = (Object[])tailCarry.value;
         // If only one root child is left, that child becomes the root and the trie loses a level.
         if (newRoot[1] == null) {
            Object[] loweredRoot = (Object[])newRoot[0];
            return new PersistentVector<>(loweredRoot, newTail, rootSize, shift - 5);
         }

         return new PersistentVector<>(newRoot, newTail, rootSize, shift);
      }

      Object[] tail = this.tail;
      Object[] newTail = Arrays.copyOf(tail, 32);
      int lastIndex = tailSize - 1;
      // Later tail elements move left one place, and the vacated last slot is cleared below.
      if (index < lastIndex) {
         ArrayCopyHelper.copyObjectArray(index, index + 1, tailSize, tail, newTail);
      }

      newTail[lastIndex] = null;
      return new PersistentVector<>(root, newTail, rootSize + tailSize - 1, shift);
   }

   /**
    * Index of the first tail element: count - 1 rounded down to a multiple of 32, so the tail
    * holds 1 to 32 elements. For example, count 33 gives 32, count 64 gives 32 with a full tail,
    * and count 65 gives 64.
    */
   public final int tailOffset() {
      return this.count - 1 & -32;
   }

   @Override
   @NotNull
   public final PersistentSequence<E> insertAt(int index, E element) {
      int count = this.count;
      DecimalParser.checkPositionIndex(index, count);
      if (index == count) {
         return this.append(element);
      }

      int tailOffset = this.tailOffset();
      Object[] root = this.root;
      // An index in the tail only needs the tail rewritten, with the current root shared.
      if (index >= tailOffset) {
         return this.insertIntoTail(index - tailOffset, element, root);
      }

      // Inside the trie, elements from index onward shift right and the trie's old last element
      // comes out as carry. insertIntoTail then places it at tail[0], pushing a full tail into the
      // trie if needed.
      ValueRef carry = new ValueRef((Object)null);
      Object[] newRoot = insertIntoRoot(root, this.shift, index, element, carry);
      return this.insertIntoTail(0, carry.value, newRoot);
   }
}
