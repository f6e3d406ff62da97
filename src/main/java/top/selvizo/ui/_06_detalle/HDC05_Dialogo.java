/*
 * Binds one expandable detail row from an ObjDetalle object and formats its description and
 * comment with colored spans. mConfiguracion stores the object, sets sizes, fills the labels
 * through mDarFormatoContenido and mDarFormatoArticulo, shows only non-empty views and picks the
 * expand icon from the description's visibility. Taps on the name or on imaVer run onClick, which
 * expands or collapses the row by switching the other views' visibility. The two formatting
 * methods read the app's primary and secondary colors from SPreferencesApp, and ObjFormatoTexto
 * supplies the start and end index arrays of each delimited range.
 */
package top.selvizo.ui._06_detalle;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.obj.ObjApp;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui.objeto.ObjFormatoTexto;
import top.selvizo.ui.objeto.UsuarioActivo;

// Holder Detalle de la clase Objeto_Detalle Diálogo [_05_]
public class HDC05_Dialogo implements View.OnClickListener {
// Atributos:
private final View view; // Vista:
private final UsuarioActivo oUsuarioActivo; // Usuario - Activo:
private ObjDetalle oObjeto; // Objeto:

    // Componentes Visuales:
    private TextView lblNombre;
    private TextView lblDescripcion;
    private TextView lblComentario;
    private TextView lblValor;
    private TextView lblComplemento2;
    private TextView lblComplemento3;
    private ImageView imaImagen;
    /**
     * Expand/collapse icon; mOcultar leaves it visible so the row can always be toggled.
     */
    private ImageView imaVer;

    // Constructor: Iniciar vista:
    public HDC05_Dialogo(View view) {
        this.view = view;
        this.oUsuarioActivo = UsuarioActivo.getInstance(view.getContext());
        // Componentes - Eventos:
        mComponentes();
        mEventos();
    } // Fin: Contructor.

    // Funciones y Procedimientos.
    // Componentes Visuales:
    private void mComponentes() {
        lblNombre = view.findViewById(R.id.lblNombre);
        lblDescripcion = view.findViewById(R.id.lblDescripcion);
        lblComentario = view.findViewById(R.id.lblComentario);
        lblValor = view.findViewById(R.id.lblValor);
        lblComplemento2 = view.findViewById(R.id.lblComplemento2);
        lblComplemento3 = view.findViewById(R.id.lblComplemento3);
        imaImagen = view.findViewById(R.id.imaImagen);
        imaVer = view.findViewById(R.id.imaVer);
    }

    // Eventos:
    private void mEventos() {
        // Only these two views toggle the row; the row itself gets no listener.
        imaVer.setOnClickListener(this);
        lblNombre.setOnClickListener(this);
    }

    // Configuración:
    public void mConfiguracion(ObjDetalle oObjeto) {
        // Remplazar Objeto:
        this.oObjeto = oObjeto;
        // Y Configurar Holder:
        mTamLetras();
        mCargarDatos(); // 1° Cargar datos
        mOcultar(); // 2° Ocultar componentes
        mMostrar(); // 3° Mostrar componentes
    }

    // Letra para Componentes:
    private void mTamLetras() {
        int iTopC, iDescC, iRelC;

        iTopC = oUsuarioActivo.getiLetraT();
        iDescC = oUsuarioActivo.getiLetraD();
        iRelC = oUsuarioActivo.getiLetraC();

        lblNombre.setTextSize(iTopC);
        lblDescripcion.setTextSize(iDescC);
        lblComentario.setTextSize(iRelC);
        // The value uses the T size, the same as the name.
        lblValor.setTextSize(iTopC);
        lblComplemento2.setTextSize(iRelC);
        lblComplemento3.setTextSize(iRelC);
    }

    // Cargar Datos:
    private void mCargarDatos() {
        lblNombre.setText(oObjeto.sNombre);
        // The description loses its {} and [] marks; the comment keeps its delimiters and, with 0,
        // gets no leading bold run.
        lblDescripcion.setText(mDarFormatoContenido(oObjeto.sDescripcion));
        lblComentario.setText(mDarFormatoArticulo(oObjeto.sComentario, 0));
        lblValor.setText(oObjeto.sValor);
        lblComplemento2.setText(oObjeto.sComplemento2);
        lblComplemento3.setText(oObjeto.sComplemento3);
    }

    // Ocultar componentes:
    private void mOcultar() {
        // * NOTA: NO OCULTAR componente (Ícono) imaVer.
        imaImagen.setVisibility(View.GONE);
        lblNombre.setVisibility(View.GONE);
        lblDescripcion.setVisibility(View.GONE);
        lblComentario.setVisibility(View.GONE);
        lblValor.setVisibility(View.GONE);
        lblComplemento2.setVisibility(View.GONE);
        lblComplemento3.setVisibility(View.GONE);
    }

    // Mostrar componentes:
    private void mMostrar() {
        lblNombre.setVisibility((!oObjeto.sNombre.isEmpty()) ? View.VISIBLE : View.GONE);
        lblDescripcion.setVisibility((!oObjeto.sDescripcion.isEmpty()) ? View.VISIBLE : View.GONE);
        lblComentario.setVisibility((!oObjeto.sComentario.isEmpty()) ? View.VISIBLE : View.GONE);
        lblValor.setVisibility((!oObjeto.sValor.isEmpty()) ? View.VISIBLE : View.GONE);
        lblComplemento2.setVisibility((!oObjeto.sComplemento2.isEmpty()) ? View.VISIBLE : View.GONE);
        lblComplemento3.setVisibility((!oObjeto.sComplemento3.isEmpty()) ? View.VISIBLE : View.GONE);
        // Must follow the description's visibility line, since it reads that result: an empty
        // description gives the collapsed icon.
        imaVer.setImageResource((lblDescripcion.getVisibility() == View.GONE) ? R.drawable.i_expandir_off : R.drawable.i_expandir_on);
        imaImagen.setVisibility(View.VISIBLE);
        if (oObjeto.sImagen.isEmpty()) {
            Glide.with(imaImagen.getContext()).clear(imaImagen);
            // The launcher icon is the default image when the object has no image URL.
            imaImagen.setImageResource(R.mipmap.ic_launcher);
        } else {
            Glide.with(imaImagen.getContext()).load(oObjeto.sImagen).into(imaImagen);
        }
    }

    // Evento Clic:
    @Override
    public void onClick(View view) {
        if (view == lblNombre || view == imaVer) {
            // The row counts as collapsed if either the description or the comment is hidden; for
            // example, an empty comment hidden by mMostrar makes the first tap expand.
            boolean bMostrar = (lblDescripcion.getVisibility() == View.GONE || lblComentario.getVisibility() == View.GONE);
            if (bMostrar) {
                // Expanding shows the description, comment, image and second complement even when
                // their text is empty; only the value and the third complement still depend on
                // content.
                lblDescripcion.setVisibility(View.VISIBLE);
                lblComentario.setVisibility(View.VISIBLE);
                lblValor.setVisibility((oObjeto.sValor.isEmpty()) ? View.GONE : View.VISIBLE);
                imaImagen.setVisibility(View.VISIBLE);
                lblComplemento2.setVisibility(View.VISIBLE);
                lblComplemento3.setVisibility((oObjeto.sComplemento3.isEmpty()) ? View.GONE : View.VISIBLE);
                imaVer.setImageResource(R.drawable.i_expandir_on);
            } else {
                // Collapsing hides everything except the name and imaVer.
                lblDescripcion.setVisibility(View.GONE);
                lblComentario.setVisibility(View.GONE);
                lblValor.setVisibility(View.GONE);
                imaImagen.setVisibility(View.GONE);
                lblComplemento2.setVisibility(View.GONE);
                lblComplemento3.setVisibility(View.GONE);
                imaVer.setImageResource(R.drawable.i_expandir_off);
            }
        }
    }

    //  * NOTA: Descripción {...} y [...]:
    public Spannable mDarFormatoContenido(String sContenido) {
        // Color:
        ObjApp oApp = SPreferencesApp.getInstance(this.view.getContext()).getObjApp();
        // sCPrimario must be hex color digits without the leading "#"; Color.parseColor throws
        // IllegalArgumentException for any other text.
        int iColorP = Color.parseColor("#" + oApp.sCPrimario);

        // Contenido:
        Spannable oContenido = new SpannableString(sContenido.trim());
        ArrayList<ObjFormatoTexto> lstFormatos = new ArrayList<>();

        // Configuración de Colores, indice según la Prioridad:
        lstFormatos.add(new ObjFormatoTexto(oContenido.toString(), "\\{", "\\}", Color.DKGRAY, Typeface.BOLD));
        lstFormatos.add(new ObjFormatoTexto(oContenido.toString(), "\\[", "\\]", iColorP, Typeface.BOLD_ITALIC));

        // Eliminar Caracteres:
        sContenido = sContenido.trim().replace("{", "");
        sContenido = sContenido.replace("}", "");
        sContenido = sContenido.replace("[", "");
        sContenido = sContenido.replace("]", "");
        Spannable oLimpieza = new SpannableString(sContenido);
        // A partir del contenido limpio:
        int iDiferencia = oContenido.length() - oLimpieza.length();

        int iEspacioI, iEspacioF; // Int Inicio/Fin espacio.
        ObjFormatoTexto oFormato; // Formato a aplicar.

        for (int iFormatoA = 0; iFormatoA < lstFormatos.size(); iFormatoA++) {
            oFormato = lstFormatos.get(iFormatoA);
            for (int iIndice = 0; iIndice < oFormato.getLstIndicesIni().length; iIndice++) {
                // Start and end indexes from the marked text are shifted to the cleaned text; for
                // example with iDiferencia 4, pair 1 with start 6 and end 9 becomes 6 - 2 = 4 and
                // 9 - 3 = 6, and an index of 0 stays 0.
                iEspacioI = (oFormato.getLstIndicesIni()[iIndice] == 0) ? 0 : oFormato.getLstIndicesIni()[iIndice] - (iIndice + 1);
                iEspacioF = (oFormato.getLstIndicesFin()[iIndice] == 0) ? 0 : oFormato.getLstIndicesFin()[iIndice] - (iDiferencia - iIndice);
                // Keeps the end within the cleaned text so setSpan does not reject a range past
                // its length.
                iEspacioF = Math.min(iEspacioF, oLimpieza.length());

                try {
                    // Color and style are set over the same shifted range; setSpan throws when the
                    // range is negative or reversed, which sends control to the catch.
                    oLimpieza.setSpan(new ForegroundColorSpan(oFormato.getiColor()), iEspacioI, iEspacioF, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    oLimpieza.setSpan(new StyleSpan(oFormato.getiStyle()), iEspacioI, iEspacioF, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    // Marcar en rojo el inicio de un rango no válido:
                    int iMarca = Math.min(iEspacioI, oLimpieza.length());
                    // The red mark is clipped to the text and to zero, so it covers at most the
                    // two characters before the start.
                    oLimpieza.setSpan(new ForegroundColorSpan(Color.RED), Math.max(0, iMarca - 2), iMarca, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }
        }
        return oLimpieza;
    }

    //  * NOTA: Descripción “...” [..] (...) y «».
    public Spannable mDarFormatoArticulo(String sTexto, int iCuantos) {
        Spannable oResultado;
        // iLimite caps the leading bold run at the text's length; with iCuantos 0, as mCargarDatos
        // passes, both leading spans are empty.
        int iLimite = Math.min(sTexto.length(), iCuantos);
        oResultado = new SpannableString(sTexto.trim());
        StyleSpan oEstiloN1 = new StyleSpan(Typeface.BOLD);
        // The first iLimite characters get dark gray color and bold style before the delimited
        // ranges are added.
        oResultado.setSpan(new ForegroundColorSpan(Color.DKGRAY), 0, iLimite, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        oResultado.setSpan(oEstiloN1, 0, iLimite, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // Colores:
        ObjApp oApp = SPreferencesApp.getInstance(this.view.getContext()).getObjApp();
        int iColorP = Color.parseColor("#" + oApp.sCPrimario);
        // Same rule as the primary color: sCSecundario must be hex digits without "#", or
        // parseColor throws.
        int iColorS = Color.parseColor("#" + oApp.sCSecundario);

        // Contenido:
        ArrayList<ObjFormatoTexto> lstFormatos = new ArrayList<>();

        // Configuración de Colores, indice según la Prioridad:
        lstFormatos.add(new ObjFormatoTexto(oResultado.toString(), "“", "”", Color.DKGRAY, Typeface.ITALIC));
        lstFormatos.add(new ObjFormatoTexto(oResultado.toString(), "«", "»", Color.DKGRAY, Typeface.ITALIC));
        lstFormatos.add(new ObjFormatoTexto(oResultado.toString(), "\\(", "\\)", iColorS, Typeface.ITALIC));
        lstFormatos.add(new ObjFormatoTexto(oResultado.toString(), "\\[", "\\]", iColorP, Typeface.ITALIC));

        ObjFormatoTexto oFormato; // Formato a aplicar.

        for (int iFormatoA = 0; iFormatoA < lstFormatos.size(); iFormatoA++) {
            oFormato = lstFormatos.get(iFormatoA);
            for (int iIndice = 0; iIndice < oFormato.getLstIndicesIni().length; iIndice++) {
                try {
                    // No characters are removed here, so the indexes from ObjFormatoTexto are used
                    // as they are, and the delimiters stay visible.
                    oResultado.setSpan(new ForegroundColorSpan(oFormato.getiColor()), oFormato.getLstIndicesIni()[iIndice], oFormato.getLstIndicesFin()[iIndice], Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    oResultado.setSpan(new StyleSpan(oFormato.getiStyle()), oFormato.getLstIndicesIni()[iIndice], oFormato.getLstIndicesFin()[iIndice], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    // Marcar en rojo el inicio de un rango no válido:
                    oResultado.setSpan(new ForegroundColorSpan(Color.RED), oFormato.getLstIndicesIni()[iIndice] - 2, oFormato.getLstIndicesIni()[iIndice], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return oResultado;
    }
}
