/*
 * Walks a HashMapStorage by slot index: cursor moves over slots, skipAbsentEntries passes slots
 * whose hash is negative, hasNext compares cursor with size, and remove deletes slot lastReturned
 * and then copies modCount into expectedModCount so later checks still pass. getShortAt reads the
 * same fields another way, with map as a ByteBuffer, lastReturned as a base offset and
 * expectedModCount as a limit.
 */
package app.collections;

import graphics.Brush;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class HashMapIterator {
    public Object map;
    public int cursor;
    public int lastReturned;
    public int expectedModCount;

    public HashMapIterator() {
        if (Brush.pool == null) {
            Brush.pool = new Brush(24);
        }
    }

    public int getShortAt(int i) {
        // Indices at or past the limit give 0 without touching the buffer; with limit 4, i=3 reads
        // the short at lastReturned+3 and i=4 returns 0.
        if (i < this.expectedModCount) {
            return ((ByteBuffer) this.map).getShort(this.lastReturned + i);
        }
        return 0;
    }

    public void checkForComodification() {
        if (((HashMapStorage) this.map).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public void skipAbsentEntries() {
        while (true) {
            int index = this.cursor;
            HashMapStorage hashMapStorage = (HashMapStorage) this.map;
            if (index < hashMapStorage.size) {
                if (hashMapStorage.hashes[index] >= 0) {
                    return;
                }
                this.cursor = index + 1;
            } else {
                return;
            }
        }
    }


    public boolean hasNext() {
        return this.cursor < ((HashMapStorage) this.map).size;
    }

    public void remove() {
        HashMapStorage hashMapStorage = (HashMapStorage) this.map;
        checkForComodification();
        if (this.lastReturned == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        hashMapStorage.prepareWrite();
        hashMapStorage.removeAt(this.lastReturned);
        // Reset to -1 so a second remove without a new next throws IllegalStateException.
        this.lastReturned = -1;
        this.expectedModCount = hashMapStorage.modCount;
    }

    public HashMapIterator(int ignored) {}
}
