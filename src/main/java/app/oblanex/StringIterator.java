/*
 * Iterates the c collection of either a zzms or a zzdt and casts each element to String. It is
 * read-only, because remove always throws UnsupportedOperationException.
 */
package app.oblanex;

import com.google.android.gms.internal.measurement.zzms;
import com.google.android.gms.internal.places.zzdt;

import java.util.AbstractList;
import java.util.Iterator;

public final class StringIterator implements Iterator {
    /**
     * 0 when built from zzms and 1 when built from zzdt; every method behaves the same for both
     * values.
     */
    public final int variant;
    public final AbstractList list;
    public Iterator iterator;

    @Override
    public final boolean hasNext() {
        switch (this.variant) {
            case 0:
                return this.iterator.hasNext();
            default:
                return this.iterator.hasNext();
        }
    }

    @Override
    public final void remove() {
        switch (this.variant) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Object next() {
        switch (this.variant) {
            case 0:
                // A ClassCastException is thrown here if the element is not a String.
                return (String) this.iterator.next();
            default:
                return (String) this.iterator.next();
        }
    }

    public StringIterator(zzms source) {
        this.variant = 0;
        this.list = source;
        // hasNext and next delegate to this iterator, so the iteration order is that of source.c.
        this.iterator = source.c.iterator();
    }

    public StringIterator(zzdt source) {
        this.variant = 1;
        this.list = source;
        this.iterator = source.c.iterator();
    }
}
