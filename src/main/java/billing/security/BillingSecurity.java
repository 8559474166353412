/*
 * Checks that text came with a valid RSA signature from an embedded public key. loadPublicKey
 * decodes a Base64 X.509 key into a PublicKey. verifySignature uses that key to check a Base64
 * signature over the UTF-8 bytes of the text with SHA1withRSA. Verification problems are logged
 * and reported as false, while a missing algorithm becomes an unchecked exception.
 */
package billing.security;

import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public final class BillingSecurity {

    private static final String KEY_FACTORY_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

    /**
     * Builds a new PublicKey on every call, so a caller can load it once and pass it to each
     * verifySignature call.
     */
    public static final PublicKey loadPublicKey() throws IOException {
        try {
            // Build flavor check: the first key is used by the Huawei build
            byte[] decodedKey = Base64.decode(
                    "googlePlay".equals("huawei")
                            ? "MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAiuGn/A7LY/850ptkl5d0UMTkSiVdlCWozMq1pUehuZ6wkjeHYLkgz014foZdKlZ1v5ss/BCQhtVr4Jk5WpleB7cT0wINErUbKd65xj+mUMIIkiSUFfl4H/wKLx75PHyMwqgXwgx14tJlZbqmZdm4jb1rA477kg4UngcU8E4gu2rW0FtjlZBhbww/FGibw5YE9gxqEPcAQMJYrqamzcRbc+k0C0OcfOa5HPsRnQ1WkUBPMmFxjow+BZCEmcFIdZld57Ux1vNipfckyDecWpdaFu51iLXZhd/achgYIeZSd9o/sZKex5K4zwfZcKM4odcWa6MQYEcWnzK4bOjsmOr7LWuqszopGWZ5GiA0HeGD+HnCZFFgFAXHLPqRPW9mgS/nwOFILUmtQ2ScAOp2GqIezonf10+Ezjtix982oeF7f7IR+83bZrayF8gYOR29q/huddbTeehLp8YmL0o3I6hi9xDifC9TM7xC0p/AVk7joAMS9NhaMa7lyQtSyzeVy9BHAgMBAAE="
                            : "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAlCjvRZlRmsk8eUYWBib0nmHQhMNcM3Q4qIe8Izrp8DbM60hr5OFCYl/aZRcsByP5ji9v+4zGk1zlPndB3FKMScdrxD241Ifm8JXtKwsQaGtTajtYh3ePAIJpUG2fqzmQeDw3/xItitaIGrUpXdQWY5DrunfjMIJg6W2e2JQAKHCI5nI42S79YbYvalhKoLZa9LwIIjolvqWutj1fE1OxLdbQwsm2eJt4MpgrWfTe+U2KMim/bjB5lisELz0Xu5eVoNAEY+F5/vSPiQw2jrvcjACRckP25cux7Wg8sCLz8Mg7XbG47kvOKkd3GaRLgEnwgAZdMtMigDgNEtFhzrwekwIDAQAB",
                    Base64.DEFAULT);
            // The condition compares two fixed literals that are never equal, so the second key
            // string is the one decoded. Base64.decode throws IllegalArgumentException on
            // malformed input, and nothing here catches it.
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM);
            // X509EncodedKeySpec expects DER SubjectPublicKeyInfo bytes; bytes that do not parse
            // as an RSA public key raise InvalidKeySpecException, handled below.
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            String message = "Invalid key specification: " + e;
            Log.w("BillingSecurity", message);
            // Rethrown as IOException, so callers handle a bad key through the declared checked
            // exception.
            throw new IOException(message);
        }
    }

    public static final boolean verifySignature(PublicKey publicKey, String signedData, String signature) {
        byte[] _signature;
        try {
            // A malformed signature string counts as a failed check rather than an error.
            _signature = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            Log.w("BillingSecurity", "Base64 decoding failed.");
            return false;
        }
        try {
            Signature verifier = Signature.getInstance(SIGNATURE_ALGORITHM);
            verifier.initVerify(publicKey);
            // The verified bytes must match exactly what was signed, so the text is encoded as
            // UTF-8. A null signedData throws NullPointerException here.
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            if (!verifier.verify(_signature)) {
                Log.w("BillingSecurity", "Signature verification failed.");
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException e) {
            Log.w("BillingSecurity", "Invalid key specification.");
            return false;
        } catch (SignatureException e) {
            Log.w("BillingSecurity", "Signature exception.");
            return false;
        }
    }
}
