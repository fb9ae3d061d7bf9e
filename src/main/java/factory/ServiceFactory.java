/*
 * Produces one of two service objects per get() call, with kind fixed at construction choosing
 * which: kind 0 builds a CompositeService and every other kind builds a DomainService. The three
 * providers are asked for a value on each call, and the results are cast to the constructor
 * parameter types. A provider that returns another type makes get() throw ClassCastException.
 */
package factory;

import common.SharedDependency;

import core.CoreDependency;

import domain.DomainService;
import domain.DomainStore;

import factories.ValueFactory;

import providers.ValueProvider;

import runtime.RuntimeContext;

public final class ServiceFactory implements ValueFactory {
    public final int kind;
    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;
    public final ValueProvider thirdProvider;

    public ServiceFactory(ValueProvider first, ValueProvider second, ValueProvider third, int i) {
        this.kind = i;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new CompositeService(
                        (CoreDependency) this.firstProvider.get(),
                        (SharedDependency) this.secondProvider.get(),
                        (DomainStore) this.thirdProvider.get());
            // The second provider must return a non-null Boolean here, because the value is
            // unboxed.
            default:
                return new DomainService(
                        (DomainStore) this.firstProvider.get(),
                        ((Boolean) this.secondProvider.get()).booleanValue(),
                        (RuntimeContext) this.thirdProvider.get());
        }
    }
}
