/*
 * Prints the AWSCredentials instance that APIClient creates through getInstance.
 */
import org.valrerio.awsabstraction.APIClient;
import org.valrerio.awsabstraction.AWSCredentials;

public class Example {
    public static void main(String[] args) {
        System.out.println(APIClient.getInstance(AWSCredentials.class));
    }
}
