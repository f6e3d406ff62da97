package top.selvizo.ui.objeto;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tramos de un texto encerrados entre dos marcas (expresiones regulares, p. ej. "\\(" y "\\)") con el
 * color y estilo (Typeface) que se les dara. Cada tramo va del inicio de la marca que abre al final
 * de la que cierra: en "{Ana} hola" con "\\{" y "\\}" el tramo es 0..5.
 */
public class ObjFormatoTexto {
    private final int[] lstIndicesIni, lstIndicesFin;
    private final int iColor, iStyle;

    public ObjFormatoTexto(String sTexto, String sAbre, String sCierra, int iColor, int iStyle) {
        this.iColor = iColor;
        this.iStyle = iStyle;
        ArrayList<Integer> lstIni = new ArrayList<>(), lstFin = new ArrayList<>();
        Matcher mAbre = Pattern.compile(sAbre).matcher(sTexto);
        Matcher mCierra = Pattern.compile(sCierra).matcher(sTexto);
        int iDesde = 0;
        while (mAbre.find(iDesde) && mCierra.find(mAbre.end())) {
            lstIni.add(mAbre.start());
            lstFin.add(mCierra.end());
            iDesde = mCierra.end();
        }
        lstIndicesIni = new int[lstIni.size()];
        lstIndicesFin = new int[lstFin.size()];
        for (int i = 0; i < lstIni.size(); i++) {
            lstIndicesIni[i] = lstIni.get(i);
            lstIndicesFin[i] = lstFin.get(i);
        }
    }

    public int[] getLstIndicesIni() {
        return lstIndicesIni;
    }

    public int[] getLstIndicesFin() {
        return lstIndicesFin;
    }

    public int getiColor() {
        return iColor;
    }

    public int getiStyle() {
        return iStyle;
    }
}
