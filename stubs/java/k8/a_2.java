/*
 * Stands in for the event-parameter holder of the usage-statistics SDK that the overloads of
 * MiStatInterfaceUtils take. The SDK is served by no registry; this build records no statistics.
 */
package k8;

public class a_2 {
}
