/*
 * A bidirectional iterator over a zzbx list that starts at a given index. The cursor sits between
 * elements: next returns the element at the cursor and then advances, and previous steps back and
 * returns that element.
 */
package app.location;

import com.google.android.gms.internal.location.zzbr;
import com.google.android.gms.internal.location.zzbx;
import com.google.android.gms.internal.location.zzca;

import java.util.NoSuchElementException;

public final class LocationListIterator extends zzca {
    public int cursor;
    public final zzbx list;
    /**
     * The size is read once, so the iterator does not see the list grow or shrink later.
     */
    public final int size;

    public LocationListIterator(zzbx list, int index) {
        int size2 = list.size();
        // index may equal the size, which places the cursor after the last element. For a list of
        // 3, index 3 is allowed and hasNext is false, while 4 or -1 throws.
        if (index < 0 || index > size2) {
            throw new IndexOutOfBoundsException(zzbr.c(index, size2, "index"));
        }
        this.size = size2;
        this.cursor = index;
        this.list = list;
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int i = this.cursor;
            this.cursor = i + 1;
            return this.list.get(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // At cursor 2, previous moves the cursor to 1 and returns element 1, the same element
            // a following next would return.
            int i = this.cursor - 1;
            this.cursor = i;
            return this.list.get(i);
        }
        throw new NoSuchElementException();
    }
}
