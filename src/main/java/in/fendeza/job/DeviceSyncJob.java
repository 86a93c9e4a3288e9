/*
 * Declares a public class with no fields, constructors or methods.
 */
package in.fendeza.job;

public class DeviceSyncJob {

}
