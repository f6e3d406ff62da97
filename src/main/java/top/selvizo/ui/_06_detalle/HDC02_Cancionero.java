/*
 * Binds one song entry of a detail list: a title, the song text where chord lines and lyric lines
 * alternate, extra text fields and an optional image. mConfiguracion loads this user's opinion for
 * the content, because it holds the chosen font size (iConfi1) and a flag (sConfi3) that hides
 * chord lines. It then sizes, fills, hides and re-shows the views. mDarFormatoCancionero3 colours
 * every other line with the app's secondary colour, or, when the flag is above 0, returns only the
 * lyric lines. Tapping the image of a detail with iTCD 4 asks for confirmation before viewing it.
 */
package top.selvizo.ui._06_detalle;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.StringTokenizer;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.modelo.sql.ObjOpinion;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.source.basedatos.MOpinion;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui.dialogo.FDConfirmar;
import top.selvizo.ui.objeto.ObjSesion;
import top.selvizo.ui.objeto.UsuarioActivo;

/**
 * Esta clase es que muestra la letra y acorde de un cancion.
 */
public class HDC02_Cancionero implements View.OnClickListener {

    private final View view;
    private final Resources recurso;
    private final ObjSesion oSesion;
    private final UsuarioActivo oUsuarioActivo;
    /**
     * The stored user whose id keys the opinion lookup in mConfiguracion.
     */
    private final ObjUsuario oUsuario;

    private TextView lblNombre;
    private TextView lblDescripcion;
    private TextView lblComentario;
    private TextView lblValor;
    private TextView lblComplemento2;
    private TextView lblComplemento3;
    private ImageView imaImagen;
    private ObjDetalle oObjeto;
    /**
     * The opinion must be set before mCargarDatos runs, because mDarFormatoCancionero3 reads its
     * sConfi3 to decide whether chords are shown.
     */
    private ObjOpinion oOpinion;

    /**
     * Views are bound once, and mConfiguracion can rebind this holder to other objects later.
     */
    public HDC02_Cancionero(View view) {
        this.view = view;
        this.recurso = view.getContext().getResources();
        this.oSesion = ObjSesion.getInstance();
        this.oUsuarioActivo = UsuarioActivo.getInstance(view.getContext());
        this.oUsuario = SPreferencesApp.getInstance(view.getContext()).getObjUsuario();
        mComponentes();
        mEventos();
    }

    private void mComponentes() {
        lblNombre = view.findViewById(R.id.lblNombre);
        lblDescripcion = view.findViewById(R.id.lblDescripcion);
        lblComentario = view.findViewById(R.id.lblComentario);
        lblValor = view.findViewById(R.id.lblValor);
        lblComplemento2 = view.findViewById(R.id.lblComplemento2);
        lblComplemento3 = view.findViewById(R.id.lblComplemento3);
        imaImagen = view.findViewById(R.id.imaImagen);
    }

    private void mEventos() {
        // Only the image is clickable in this row.
        imaImagen.setOnClickListener(this);
    }

    public void mConfiguracion(ObjDetalle oObjeto) {
        this.oObjeto = oObjeto;
        // This lookup uses only the user id and iPCo, so one opinion covers the whole content
        // rather than a single detail.
        this.oOpinion = MOpinion.getInstance(view.getContext()).mConsultarPorUsuarioContenido(oUsuario.iId, oObjeto.iPCo);

        if (oOpinion == null) {
            // A missing opinion falls back to the user's default size, with sConfi3 "0" so that
            // chords are shown.
            oOpinion = new ObjOpinion();
            oOpinion.iConfi1 = oUsuarioActivo.getiLetraD();
            oOpinion.sConfi2 = "";
            oOpinion.sConfi3 = "0";
        }
        mTamLetras();
        // Filling runs before mOcultar here, which is harmless because mOcultar only changes
        // visibility and never touches text.
        mCargarDatos();
        mOcultar();
        mMostrar();
    }

    /**
     * Configura el tamaño de la letra de la letra del titulo, descripcion, y complementos
     */
    private void mTamLetras() {
        // Sizes under 10 count as unset and fall back to the user's default. Example: iConfi1 20
        // gives iVar 4, so the title is 24, the description 20 and the smaller labels 16. With 12,
        // 12*0.2 = 2.4 truncates to 2, giving 14, 12 and 10.
        int iTam = oOpinion.iConfi1<10?oUsuarioActivo.getiLetraD():oOpinion.iConfi1;
        int iVar = (int) (iTam * 0.2);
        int iTL = iTam + iVar;
        int iTT = iTam - iVar;
        lblNombre.setTextSize(iTL);
        lblDescripcion.setTextSize(iTam);
        lblComentario.setTextSize(iTT);
        lblValor.setTextSize(iTT);
        lblComplemento2.setTextSize(iTT);
        lblComplemento3.setTextSize(iTT);
    }

    private void mCargarDatos(){
        lblNombre.setText(oObjeto.sNombre);
        Spannable sD = mDarFormatoCancionero3(oObjeto.sDescripcion);
        lblDescripcion.setText(sD);
        lblComentario.setText(oObjeto.sComentario);
        lblValor.setText(oObjeto.sValor);
        lblComplemento2.setText(oObjeto.sComplemento2);
        lblComplemento3.setText(oObjeto.sComplemento3);
    }


    private void mOcultar(){
        imaImagen.setVisibility(View.GONE);
        lblNombre.setVisibility(View.GONE);
        lblDescripcion.setVisibility(View.GONE);
        lblComentario.setVisibility(View.GONE);
        lblValor.setVisibility(View.GONE);
        lblComplemento2.setVisibility(View.GONE);
        lblComplemento3.setVisibility(View.GONE);
    }

    private void mMostrar(){
        lblNombre.setVisibility((!oObjeto.sNombre.isEmpty())?View.VISIBLE:View.GONE);
        lblDescripcion.setVisibility((!oObjeto.sDescripcion.isEmpty())?View.VISIBLE:View.GONE);
        lblComentario.setVisibility((!oObjeto.sComentario.isEmpty()) ? View.VISIBLE : View.GONE);
        lblValor.setVisibility((!oObjeto.sValor.isEmpty())?View.VISIBLE:View.GONE);
        lblComplemento2.setVisibility((!oObjeto.sComplemento2.isEmpty())?View.VISIBLE:View.GONE);
        lblComplemento3.setVisibility((!oObjeto.sComplemento3.isEmpty())?View.VISIBLE:View.GONE);
        // The image is loaded with Glide only when sImagen has text; otherwise the view stays
        // hidden and no load starts.
        if(oObjeto.sImagen.isEmpty()) imaImagen.setVisibility(View.GONE);
        else {
            imaImagen.setVisibility(View.VISIBLE);
            Glide.with(imaImagen.getContext()).load(oObjeto.sImagen).into(imaImagen);
        }
    }

    @Override
    public void onClick(View view) {
        if(view==imaImagen){
            // The confirm dialog opens only for details with type 4 that have an image value, and
            // every other tap does nothing.
            if(oObjeto.iTCD==4) {
                if(!oObjeto.sImagen.isEmpty()) {
                    FDConfirmar oDialogo = new FDConfirmar();
                    oDialogo.setsMensaje(recurso.getString(R.string.ver_imagen_pregunta));
                    oDialogo.setsValor(oObjeto.sImagen);
                    oDialogo.show(oSesion.getoActivity().getSupportFragmentManager(), recurso.getString(R.string.ver));
                }
            }
        }
    }

    public Spannable mDarFormatoCancionero3(String sTexto) {
        // Both Windows and Unix line ends become one marker character, so the split below produces
        // one entry per line whichever style the text uses.
        sTexto = sTexto.replace("\r\n", "╗");
        sTexto = sTexto.replace("\n", "╗");
        String[] aLineas = sTexto.split("╗");
        // sAcorde has every line ending as a single "\n", matching the "\n" appended to
        // sbCompleta, so offsets in sbCompleta point into sAcorde.
        Spannable sAcorde = new SpannableString(sTexto.replace("╗", "\n"));

        boolean bPoner = true;
        StringBuilder sbCompleta = new StringBuilder();
        StringBuilder sbLetras = new StringBuilder();

        /* formatear acordes */
        for (String sLinea : aLineas) {
            sbCompleta.append(sLinea).append("\n");
            if (bPoner) {//pone el color a los acordes

                int iIni = sbCompleta.length() - sLinea.length() - 1;
                int iFin = sbCompleta.length() - 1;
                int iMini = Math.min(iIni, iFin);

                String sCS = "#" + SPreferencesApp.getInstance(imaImagen.getContext()).getObjApp().sCSecundario;
                try {
                    sAcorde.setSpan(new ForegroundColorSpan(Color.parseColor(sCS)), iMini, iFin, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } catch (Exception e) {
                    // A colour that cannot be parsed is reported through the activity, and that
                    // line is left uncoloured.
                    oSesion.getoActivity().mMensajeExcepxion(e.getMessage());
                }
            } else {//se agrega la letra
                sbLetras.append(sLinea).append("\n");
            }
            // Lines alternate strictly, so the first, third, fifth line and so on are treated as
            // chords, including blank lines.
            bPoner = !bPoner;
        }

        int iVer = 0;
        if (oOpinion != null && oOpinion.sConfi3 != null) {
            // A non-empty sConfi3 must be numeric, since Integer.parseInt throws
            // NumberFormatException on anything else.
            iVer = oOpinion.sConfi3.isEmpty() ? 0 : Integer.parseInt(oOpinion.sConfi3);
        }
        // A value above 0 returns only the lyric lines, without colour. Otherwise the full text
        // with coloured chord lines is returned.
        sAcorde = (iVer > 0) ? new SpannableString(sbLetras.toString()) : sAcorde;
        return sAcorde;
    }

    public Spannable mDarFormatoCancionero2(String sTexto) {
        // The text is split on any of "\r\n", "\n" or "\r". The offsets below count two characters
        // per line end, so they match sTexto only when its lines end in "\r\n".
        String[] aLineas = sTexto.split("\r?\n|\r"); //separar por saltos de línea y guardarlo en un array de String
        Spannable sAcorde = new SpannableString(sTexto);

        boolean bPoner = true;
        StringBuilder sbCompleta = new StringBuilder();
        StringBuilder sbLetras = new StringBuilder();

        /* formatear acordes */
        for (String sLinea : aLineas) {
            sbCompleta.append(sLinea).append("\r\n");
            if (bPoner) {//pone el color a los acordes

                int iIni = sbCompleta.length() - sLinea.length() - 2;
                int iFin = sbCompleta.length() - 1;
                int iMini = Math.min(iIni, iFin);

                String sCS = "#" + SPreferencesApp.getInstance(imaImagen.getContext()).getObjApp().sCSecundario;
                try {
                    sAcorde.setSpan(new ForegroundColorSpan(Color.parseColor(sCS)), iMini, iFin, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } catch (Exception e) {
                    oSesion.getoActivity().mMensajeExcepxion(e.getMessage());
                }
            } else {//se agrega la letra
                sbLetras.append(sLinea).append("\n");
            }
            bPoner = !bPoner;
        }

        int iVer = 0;
        if (oOpinion != null && oOpinion.sConfi3 != null) {
            iVer = oOpinion.sConfi3.isEmpty() ? 0 : Integer.parseInt(oOpinion.sConfi3);
        }
        sAcorde = (iVer > 0) ? new SpannableString(sbLetras.toString()) : sAcorde;
        return sAcorde;
    }

    public Spannable mDarFormatoCancionero(String sTexto) {
        StringBuilder sBuffer = new StringBuilder(sTexto);
        // StringTokenizer skips empty tokens, so blank lines are never tested as chord lines.
        StringTokenizer sTokens = new StringTokenizer(sTexto, "\n"); //separar por saltos de línea
        String sLinea, sCS;
        Spannable sAcorde = new SpannableString(sTexto);

        while (sTokens.hasMoreTokens()) { //mientras tenga mas líneas
            sLinea = sTokens.nextToken();

            if (isLineaAcorde(sLinea)) {
                // Earlier chord lines are overwritten with "~" and sTexto is refreshed from the
                // buffer, so a repeated chord line is found at its next unreplaced copy.
                int iIni = sTexto.indexOf(sLinea);
                int iFin = iIni + sLinea.length();

                sCS = "#" + SPreferencesApp.getInstance(imaImagen.getContext()).getObjApp().sCSecundario;

                try {
                    sAcorde.setSpan(new ForegroundColorSpan(Color.parseColor(sCS)), iIni, iFin, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    // The loop covers iIni through iFin inclusive, which also replaces the newline
                    // just after the chord line, so removing "~" later drops the whole line.
                    while (iIni <= iFin) { //se llena el buffer con caracteres ~
                        sBuffer.setCharAt(iIni++, '~');
                        sTexto = "" + sBuffer;
                    }
                } catch (Exception e) {
                    oSesion.getoActivity().mMensajeExcepxion(e.getMessage());
                }
            }
        }

        int iVer = 0;
        if (oOpinion != null && oOpinion.sConfi3 != null) {
            iVer = oOpinion.sConfi3.isEmpty() ? 0 : Integer.parseInt(oOpinion.sConfi3);
        }
        // With the flag above 0, every "~" is stripped from the buffer, leaving only the lines
        // that were not marked as chords.
        sAcorde = (iVer > 0) ? new SpannableString(sBuffer.toString().replace("~", "")) : sAcorde;
        return sAcorde;
    }

    private boolean isLineaAcorde(String linea) {
        boolean bExiste = false;
        String[] arr = {
                "DO", "RE", "MI", "FA", "SOL", "LA", "SI", //do mayor, re mayor,.... ,si mayor
                "C", "D", "E", "F", "G", "A", "B", //acordes mayores
        };
        String[] arr2 = {"M", "#", "7", "B", "M7", "#7", "B7"}; //menores, Sostenido, 7ma, Bemol
        // Case is folded and "-" and "+" become word breaks, so "am-G7" is checked as the words
        // "AM" and "G7".
        String[] lineaSplit = linea.toUpperCase()
                .trim().replace("-", " ").replace("+", " ").split(" "); //se remplazan los guiones y signos + por un espacio en blanco
        for (String linea1 : lineaSplit) { //buscar palabra por palabra
            // A word longer than 4 characters ends the scan of the whole line. Example: "Cantando
            // C" returns false because "CANTANDO" stops the scan before "C" is checked, while
            // "Hola C" returns true.
            if (linea1.length() > 4) break; //no es posible un acorde con mas de 4 caracteres
            // Each of the 14 roots is tried alone and with each of the 7 suffixes. Example: "AM"
            // matches as "A" + "M", and "F#7" matches as "F" + "#7".
            for (int j = 0; j < 14; j++) {
                if (linea1.equals(arr[j])) { //si existe palabra
                    bExiste = true;
                    break;
                }
                for (int i = 0; i < 7; i++) {
                    if (linea1.equals(arr[j] + arr2[i])) { //si existe palabra
                        bExiste = true;
                        break;
                    }
                }
            }
            if (bExiste) break;
        }
        return bExiste;
    }

}
