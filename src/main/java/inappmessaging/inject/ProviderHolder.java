/*
 * Mutable holder for fourteen public provider references, twelve of them SwitchingProvider. No
 * field is final or initialised here, so each one reads as null until some code assigns it.
 */
package inappmessaging.inject;

import modules.ConnectableFactory;
import modules.FlowableFactory;

import provision.ValueProvider;

public final class ProviderHolder {
    public SwitchingProvider triggerProvider;
    public SwitchingProvider messageProvider;
    public SwitchingProvider displayProvider;
    public SwitchingProvider rateLimiterProvider;
    public SwitchingProvider limiterProvider;
    public SwitchingProvider imageLoaderProvider;
    public SwitchingProvider storageProvider;
    public ValueProvider configProvider;
    public SwitchingProvider analyticsProvider;
    public SwitchingProvider eventBusProvider;
    public SwitchingProvider schedulerProvider;
    public SwitchingProvider applicationProvider;
    public FlowableFactory flowableProvider;
    public ConnectableFactory connectableProvider;
}
