/*
 * Property names under which the two credential strings are bound.
 */
package org.valrerio.awsabstraction;

final class AWSPropKeys {
    static final String ACCESS_KEY = "AWSAccessKeyId";
    static final String SECRET_KEY = "AWSSecretKey";
    
    private AWSPropKeys() {
        
    }
}
