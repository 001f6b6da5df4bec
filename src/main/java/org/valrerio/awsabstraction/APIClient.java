/*
 * Builds one process-wide Guice injector when APIClient is first loaded. It combines the JSR-250
 * lifecycle module with a module that reads every regular file ending in .properties in the
 * directory named by the configDir system property. Each loaded key is bound as a @Named String
 * constant. getInstance passes any requested type to that shared injector, so injected fields such
 * as the AWS credentials come from those files.
 */
package org.valrerio.awsabstraction;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;
import com.google.inject.Stage;
import com.google.inject.name.Names;
import com.mycila.inject.jsr250.Jsr250;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * API Client abstraction
 * 
 * This class wraps the Google Guice API
 */
public final class APIClient {
    
    /**
     * Read during static initialisation, so the system property must be set before APIClient is
     * first touched.
     */
    static final String CONFIG_DIR_SYS_PROP = "configDir";
    
    private static final Module module = new AbstractModule() {

        @Override
        protected void configure() {
            try {
                Properties props = new Properties();
                {
                    // Read all prop files:
                    final String configDirStr = System.getProperty(CONFIG_DIR_SYS_PROP);
                    File configDir = new File(configDirStr);
                    final File[] configs = configDir.listFiles(new FileFilter() {
                        @Override
                        public boolean accept(File pathname) {
                            if(pathname.isFile() && pathname.getName().endsWith(".properties")) {
                                return true;
                            }
                            return false;
                        }                        
                    });
                    for(File config: configs) {
                        try(final InputStream is = new FileInputStream(config)) {
                            // Files are loaded into one Properties object in listFiles order,
                            // which is unspecified, so a key repeated across files keeps whichever
                            // value loads last.
                            props.load(is); // it'll override existing props!
                        }
                    }
                }
                // Each property becomes a constant usable with @Named(key), for example
                // @Named("AWSAccessKeyId").
                Names.bindProperties(binder(), props);
            }
            catch(IOException e) {
                // configure cannot throw checked exceptions, so read failures surface as an
                // unchecked error during injector creation, inside class initialisation.
                throw new RuntimeException(e);
            }
        }
    };
    
    /**
     * PRODUCTION stage creates singletons eagerly at startup, and the JSR-250 module handles
     * lifecycle annotations.
     */
    private static final Injector injector = Guice.createInjector(Stage.PRODUCTION, Jsr250.newJsr250Module(), module);
    
    public static <T> T getInstance(Class<T> c) {
        return injector.getInstance(c);
    }
}
