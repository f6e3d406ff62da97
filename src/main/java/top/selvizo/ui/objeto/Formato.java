package top.selvizo.ui.objeto;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.util.Locale;

/**
 * Formatos de texto: busquedas sin acentos, telefonos, importes y cantidades.
 */
public class Formato {
    private static Formato instance;
    private final DecimalFormat dfMoneda = new DecimalFormat("$#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
    private final DecimalFormat dfNumero = new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US));

    private Formato() {
    }

    public static synchronized Formato getInstance() {
        if (instance == null) instance = new Formato();
        return instance;
    }

    /**
     * Quita acentos y dieresis (tambien la tilde de la ñ): "Canción Ñandú" da "Cancion Nandu".
     */
    public String mQuitarAcentos(String sTexto) {
        return Normalizer.normalize(sTexto, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    /**
     * Telefono de 10 digitos como "55 1234 5678"; otro numero se deja solo con sus digitos (y el +
     * inicial).
     */
    public String mTelefono(String sTelefono) {
        String sDigitos = sTelefono.replaceAll("[^0-9+]", "");
        if (sDigitos.matches("[0-9]{10}"))
            return sDigitos.substring(0, 2) + " " + sDigitos.substring(2, 6) + " " + sDigitos.substring(6);
        return sDigitos;
    }

    /** Importe: 1234.5 da "$1,234.50". */
    public String mMoneda(float fImporte) {
        return dfMoneda.format(fImporte);
    }

    /** Cantidad sin ceros de mas: 3.0 da "3", 2.5 da "2.5", 1234 da "1,234". */
    public String mNumero(float fNumero) {
        return dfNumero.format(fNumero);
    }
}
