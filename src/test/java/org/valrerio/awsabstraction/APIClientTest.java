/*
 * Writes property and text files into a temporary directory, points APIClient at it through a
 * system property, and checks that getInstance injects @Named values only from files ending in
 * .properties, runs @PostConstruct methods after injection, and builds AWSCredentials from the AWS
 * keys.
 */
package org.valrerio.awsabstraction;

import static org.junit.Assert.*;

import com.google.inject.ConfigurationException;

import java.io.File;
import java.nio.file.Files;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class APIClientTest {

    @ClassRule
    public static final TemporaryFolder configDir = new TemporaryFolder();

    @BeforeClass
    public static void writeConfig() throws Exception {
        write("aws.properties", "AWSAccessKeyId=AKID\nAWSSecretKey=secret");
        write("app.properties", "greeting=Hello");
        write("notes.txt", "onlyInTxt=x");
        // The config directory also holds a directory named like a properties file, and the tests
        // expect loading to still succeed.
        configDir.newFolder("dir.properties");
        // Set once in @BeforeClass, so the directory is configured before any test calls
        // getInstance.
        System.setProperty(APIClient.CONFIG_DIR_SYS_PROP, configDir.getRoot().getPath());
    }

    private static void write(String name, String content) throws Exception {
        Files.write(new File(configDir.getRoot(), name).toPath(), content.getBytes("ISO-8859-1"));
    }

    public static class Caller {
        @Inject @Named("greeting") String greeting;
        @Inject @Named(AWSPropKeys.ACCESS_KEY) String accessKey;
        String started;

        @PostConstruct
        void start() {
            // Runs only after both fields are injected, so with the files above it yields "Hello
            // AKID".
            started = greeting + " " + accessKey;
        }
    }

    public static class NeedsTxtKey {
        @Inject @Named("onlyInTxt") String value;
    }

    @Test
    public void injectsKeysOfEveryPropertiesFileAndRunsPostConstruct() {
        Caller caller = APIClient.getInstance(Caller.class);
        assertEquals("Hello AKID", caller.started);
        try {
            // Guice throws ConfigurationException when no binding exists for the named key, which
            // is the expected outcome here.
            APIClient.getInstance(NeedsTxtKey.class);
            fail("a key from a file not ending .properties was bound");
        } catch (ConfigurationException expected) {
        }
    }

    @Test
    public void credentialsComeFromTheAWSKeysAndHideTheSecret() {
        AWSCredentials credentials = APIClient.getInstance(AWSCredentials.class);
        assertEquals("AKID", credentials.getAccessKey());
        assertEquals("secret", credentials.getSecretKey());
        // The secret is shown only as its length: "secret" has 6 characters.
        assertEquals("AWSCredentialsImpl{accessKey=AKID, secretKey (length)=6}", credentials.toString());
        assertEquals(credentials, APIClient.getInstance(AWSCredentials.class));
    }
}
