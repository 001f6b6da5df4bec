/*
 * Access and secret key pair; Guice supplies AWSCredentialsImpl by default.
 */
package org.valrerio.awsabstraction;

import com.google.inject.ImplementedBy;

@ImplementedBy(AWSCredentialsImpl.class)
public interface AWSCredentials {
    public String getAccessKey();
    public String getSecretKey();
}
