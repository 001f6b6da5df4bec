/*
 * Holds the two key strings, which Guice field-injects from the bound configuration properties
 * under the AWSPropKeys names. Equality and hashing compare both keys, and toString hides the
 * secret.
 */
package org.valrerio.awsabstraction;

import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;

public class AWSCredentialsImpl implements AWSCredentials {

    /**
     * Injection fails when the injector has no binding for this property name.
     */
    @Inject
    @Named(AWSPropKeys.ACCESS_KEY)
    private String accessKey;
    
    @Inject
    @Named(AWSPropKeys.SECRET_KEY)
    private String secretKey;
    
    @Override
    public String getAccessKey() {
        return accessKey;
    }

    @Override
    public String getSecretKey() {
        return secretKey;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Standard 37-multiplier combination; Objects.hashCode maps a null key to 0.
        hash = 37 * hash + Objects.hashCode(this.accessKey);
        hash = 37 * hash + Objects.hashCode(this.secretKey);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final AWSCredentialsImpl other = (AWSCredentialsImpl) obj;
        if (!Objects.equals(this.accessKey, other.accessKey)) {
            return false;
        }
        if (!Objects.equals(this.secretKey, other.secretKey)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the secret's length, so the secret itself stays out of logs.
        return "AWSCredentialsImpl{" + "accessKey=" + accessKey + ", secretKey (length)=" + secretKey.length() + '}';
    }
}
