/*
 * Builds and binds one article row of a detail list. The row shows the detail's text fields, the
 * user's saved comment and a "read" check box. The host calls mConfiguracion for each object. It
 * looks up the user's opinion for that object, sets font sizes, hides every view, loads the text
 * and re-shows only the views that have content. Taps on the name or description toggle a
 * selection highlight. Taps on the comment icon or check box open dialogs or save the opinion, but
 * only when the user has a logged-in session.
 */
package top.selvizo.ui._06_detalle;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.obj.ObjApp;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.modelo.sql.ObjOpinion;
import top.selvizo.data.source.basedatos.MOpinion;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui.dialogo.FDComentario;
import top.selvizo.ui.dialogo.FDSesion;
import top.selvizo.ui.objeto.LogroActivo;
import top.selvizo.ui.objeto.ObjFormatoTexto;
import top.selvizo.ui.objeto.ObjSesion;
import top.selvizo.ui.objeto.UsuarioActivo;

public class HDC01_Articulo implements View.OnClickListener {
    /**
     * Hex colour parsed by Color.parseColor and used as the row background while
     * oObjeto.bSeleccionado is true.
     */
    private static final String COLOR_SELECCION = "#F2E7BF";
    private final View view;
    private final Resources recurso;
    private final ObjSesion oSesion;
    private final UsuarioActivo oUsuarioActivo;
    private final int iUsu;
    private final boolean bComentario;
    private final boolean bMarca;
    private TextView lblNombre;
    private TextView lblDescripcion;
    private TextView lblComentario;
    private TextView lblValor;
    private TextView lblComplemento2;
    private TextView lblComplemento3;
    private ImageView imaImagen;
    private TextView lblMiComentario;
    private ImageView imaComentar;
    private CheckBox chxLeido;
    /**
     * Both are set by mConfiguracion, so it must run before any click reaches onClick, which reads
     * oObjeto.
     */
    private ObjDetalle oObjeto;
    private ObjOpinion oOpinion;

    /**
     * Views and listeners are bound once per row view, while mConfiguracion may run many times on
     * the same holder with different objects.
     */
    public HDC01_Articulo(View view) {
        this.view = view;
        this.recurso = view.getContext().getResources();
        this.oSesion = ObjSesion.getInstance();
        this.oUsuarioActivo = UsuarioActivo.getInstance(view.getContext());
        this.bComentario = true;
        this.bMarca = true;
        // The user id is captured here and reused as iUsu in every opinion lookup this holder
        // makes.
        this.iUsu = oUsuarioActivo.oUsuario.iId;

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
        lblMiComentario = view.findViewById(R.id.lblMiComentario);
        imaComentar = view.findViewById(R.id.imaComentar);
        chxLeido = view.findViewById(R.id.chxLeido);
    }

    private void mEventos() {
        // One listener (this) serves all four views, and onClick tells them apart by comparing
        // view identity.
        lblNombre.setOnClickListener(this);
        lblDescripcion.setOnClickListener(this);
        imaComentar.setOnClickListener(this);
        chxLeido.setOnClickListener(this);
    }

    public void mConfiguracion(ObjDetalle oObjeto) {
        this.oObjeto = oObjeto;
        // The opinion is found by user id plus the detail's iPCo and iPCD pair, and null means
        // this user has none stored yet.
        this.oOpinion = MOpinion.getInstance(view.getContext()).mConsultarPorUsuarioContenido(iUsu, oObjeto.iPCo, oObjeto.iPCD);
        if (oOpinion == null) {
            // The in-memory default gives mCargarDatos non-null empty strings for sComentario and
            // sConfi3. It is not saved here; saving happens only on a check box click.
            oOpinion = new ObjOpinion();
            oOpinion.iUsu = oUsuarioActivo.oUsuario.iId;
            oOpinion.iPCo = oObjeto.iPCo;
            oOpinion.iDetalle = oObjeto.iPCD;
            oOpinion.sComentario = "";
            oOpinion.sConfi3 = "";
        }
        // mOcultar hides every view before mMostrar shows only the filled ones, so a view reused
        // for another object keeps nothing visible from before.
        // mCargarDatos runs after mOcultar, which resets the comment icon, so the icon it sets
        // stays.
        mTamLetras();
        mOcultar();
        mCargarDatos();
        mMostrar();
    }

    private void mTamLetras() {
        // Name and description take the getiLetraD size, and all the smaller labels take
        // getiLetraC.
        lblNombre.setTextSize(oUsuarioActivo.getiLetraD());
        lblDescripcion.setTextSize(oUsuarioActivo.getiLetraD());
        lblComentario.setTextSize(oUsuarioActivo.getiLetraC());
        lblValor.setTextSize(oUsuarioActivo.getiLetraC());
        lblComplemento2.setTextSize(oUsuarioActivo.getiLetraC());
        lblComplemento3.setTextSize(oUsuarioActivo.getiLetraC());
        lblMiComentario.setTextSize(oUsuarioActivo.getiLetraC());
    }

    private void mCargarDatos() {
        lblNombre.setText(oObjeto.sNombre);
        // A subtitle length of 0 leaves no bold prefix, so only the delimiter-based colouring in
        // mDarFormatoArticulo applies.
        Spannable sDescripcion = mDarFormatoArticulo(oObjeto.sDescripcion, 0);
        lblDescripcion.setText(sDescripcion);
        lblComentario.setText(oObjeto.sComentario);
        lblValor.setText(oObjeto.sValor);
        lblComplemento2.setText(oObjeto.sComplemento2);
        lblComplemento3.setText(oObjeto.sComplemento3);
        lblMiComentario.setText(oOpinion.sComentario);
        // Only the exact string "1" checks the box; "0", "" or any other value leaves it
        // unchecked.
        chxLeido.setChecked(oOpinion.sConfi3.equals("1"));
        // An empty comment selects the "off" icon and any text selects the "on" icon.
        imaComentar.setImageResource(oOpinion.sComentario.isEmpty() ? R.drawable.i_comentario_off : R.drawable.i_comentario_on);
    }

    private void mOcultar() {
        imaImagen.setVisibility(View.GONE);
        lblNombre.setVisibility(View.GONE);
        lblDescripcion.setVisibility(View.GONE);
        lblComentario.setVisibility(View.GONE);
        lblValor.setVisibility(View.GONE);
        lblComplemento2.setVisibility(View.GONE);
        lblComplemento3.setVisibility(View.GONE);
        lblMiComentario.setVisibility(View.GONE);
        imaComentar.setVisibility(View.GONE);
        chxLeido.setVisibility(View.GONE);
        // Resetting the icon here means a reused row starts from the "off" state until
        // mCargarDatos decides otherwise.
        imaComentar.setImageResource(R.drawable.i_comentario_off);
    }

    private void mMostrar() {
        // Every text field of oObjeto must be non-null, since isEmpty is called on each one.
        lblNombre.setVisibility((!oObjeto.sNombre.isEmpty()) ? View.VISIBLE : View.GONE);
        lblDescripcion.setVisibility((!oObjeto.sDescripcion.isEmpty()) ? View.VISIBLE : View.GONE);
        lblComentario.setVisibility((!oObjeto.sComentario.isEmpty()) ? View.VISIBLE : View.GONE);
        lblValor.setVisibility((!oObjeto.sValor.isEmpty()) ? View.VISIBLE : View.GONE);
        lblComplemento2.setVisibility((!oObjeto.sComplemento2.isEmpty()) ? View.VISIBLE : View.GONE);
        lblComplemento3.setVisibility((!oObjeto.sComplemento3.isEmpty()) ? View.VISIBLE : View.GONE);
        // The image view is shown when either sRecurso or sImagen has text, even if only one of
        // them is set.
        imaImagen.setVisibility((!oObjeto.sRecurso.isEmpty()||!oObjeto.sImagen.isEmpty()) ? View.VISIBLE : View.GONE);
        // The personal comment, the comment icon and the check box are shown for every object,
        // whether or not the user has commented.
        lblMiComentario.setVisibility(View.VISIBLE);
        imaComentar.setVisibility(View.VISIBLE);
        chxLeido.setVisibility(View.VISIBLE);
        mColorSeleccion();
    }

    private void mColorSeleccion() {
        if (oObjeto.bSeleccionado) {
            view.setBackgroundColor(Color.parseColor(COLOR_SELECCION));
        } else {
            // 0 is a fully transparent colour, which clears a highlight left from an earlier
            // object on a reused row.
            view.setBackgroundColor(0);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == lblNombre || view == lblDescripcion) {
            // The flag is stored on the data object, not on the view, so the highlight survives
            // when this row is rebound to the same object.
            oObjeto.bSeleccionado = !oObjeto.bSeleccionado;
            mColorSeleccion();
        } else if (view == imaComentar) {
            // Without a session the comment dialog is never created, and the login dialog is shown
            // in its place.
            if (isUsuarioConSesion()) {
                FDComentario oDialogo = new FDComentario();
                oDialogo.setoObjeto(oObjeto);
                oDialogo.show(oSesion.getoActivity().getSupportFragmentManager(), recurso.getString(R.string.comentarios));
            } else {
                FDSesion oDialogo = new FDSesion();
                oDialogo.show(oSesion.getoActivity().getSupportFragmentManager(), recurso.getString(R.string.login));
            }
        } else if (view == chxLeido) {
            if (isUsuarioConSesion()) { //se valida si se registra con una cuenta

                // The opinion is read again from storage into a local variable that shadows the
                // field, so the field oOpinion set by mConfiguracion is left unchanged.
                ObjOpinion oOpinion = MOpinion.getInstance(this.view.getContext()).mConsultarPorUsuarioContenido(iUsu, oObjeto.iPCo, oObjeto.iPCD);

                if (oOpinion == null) { // si no existe se crea
                    oOpinion = new ObjOpinion();
                    oOpinion.iUsu = iUsu;
                    oOpinion.iPCo = oObjeto.iPCo;
                    oOpinion.iDetalle = oObjeto.iPCD;
                    oOpinion.sComentario = "";
                    oOpinion.sConfi2 = "";
                    // By the time onClick runs the CheckBox has already toggled itself, so
                    // isChecked gives the new state: checked stores "1", unchecked "0".
                    oOpinion.sConfi3 = this.chxLeido.isChecked() ? "1" : "0";
                    // The cast requires the session's current activity to be a Detalle; any other
                    // activity type throws ClassCastException here.
                    new HiloCrearOpinionMarca((Detalle) oSesion.getoActivity(), oOpinion).execute();
                    // The achievement check runs on both the create and the update paths, right
                    // after the save task starts.
                    LogroActivo.getInstance(this.view.getContext()).mValidarLogroMarca();
                } else { // si existe se actualiza
                    oOpinion.sConfi3 = this.chxLeido.isChecked() ? "1" : "0";
                    new HiloEnviarOpinion((Detalle) oSesion.getoActivity(), oOpinion).execute();
                    LogroActivo.getInstance(this.view.getContext()).mValidarLogroMarca();
                }
            } else {
                // Undoes the toggle the CheckBox made on its own, so the box shows the stored
                // state while the login dialog is up.
                chxLeido.setChecked(!chxLeido.isChecked());
                FDSesion oDialogo = new FDSesion();
                oDialogo.show(oSesion.getoActivity().getSupportFragmentManager(), recurso.getString(R.string.login));
            }
        }
    }

    public boolean isUsuarioConSesion() {
        // A session needs both a positive user id and an active flag of exactly 1. An id of 0 or
        // an inactive user fails.
        return this.oUsuarioActivo.oUsuario.iId > 0 && this.oUsuarioActivo.oUsuario.iActivo == 1;
    }

    /**
     * Da formato a un texto de un articulo
     *
     * @param sTexto  Texto que se cargara al control del articulo
     * @param iSubTit Longitud del subtitulo al inicio del texto
     * @return Retorna el spannable con los formato que quedara en el control
     */
    public Spannable mDarFormatoArticulo(String sTexto, int iSubTit) {
        // DKGRAY with BOLD styles the subtitle prefix, and DKGRAY also colours quoted passages
        // further down.
        int iPriCol = Color.DKGRAY;
        int iPriEst = Typeface.BOLD;

        // With iSubTit 0, as mCargarDatos passes, the bold grey prefix spans are empty.
        int lenSubTit = Math.min(sTexto.length(), iSubTit);
        // The spannable holds the trimmed text, and every later index is applied to this trimmed
        // copy.
        Spannable spannableMenuLista = new SpannableString(sTexto.trim());
        StyleSpan bss = new StyleSpan(iPriEst); // Span to make text bold
        //se coloca la letra en negrilla y el color gris
        spannableMenuLista.setSpan(new ForegroundColorSpan(iPriCol), 0, lenSubTit, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableMenuLista.setSpan(bss, 0, lenSubTit, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ObjApp oObjApp = SPreferencesApp.getInstance(view.getContext()).getObjApp();
        // The stored colours are hex digits without the leading "#". A value that is not a valid
        // colour makes Color.parseColor throw IllegalArgumentException.
        int iTPri = Color.parseColor("#" + oObjApp.sCPrimario);
        int iTSec = Color.parseColor("#" + oObjApp.sCSecundario);

        List<ObjFormatoTexto> lstObjFormatoTexto = new ArrayList<>();
        // Four delimiter pairs are searched in the same text: curly double quotes and guillemets
        // get dark grey, parentheses get the app's secondary colour, and square brackets get its
        // primary colour. Each uses style value 2, which is Typeface.ITALIC.
        lstObjFormatoTexto.add(new ObjFormatoTexto(spannableMenuLista.toString(), "\u201c", "\u201d", iPriCol, 2));
        lstObjFormatoTexto.add(new ObjFormatoTexto(spannableMenuLista.toString(), "\u00ab", "\u00bb", iPriCol, 2));
        lstObjFormatoTexto.add(new ObjFormatoTexto(spannableMenuLista.toString(), "\\(", "\\)", iTSec, 2));
        lstObjFormatoTexto.add(new ObjFormatoTexto(spannableMenuLista.toString(), "\\[", "\\]", iTPri, 2));
        for (int j = 0; j < lstObjFormatoTexto.size(); j++) {
            ObjFormatoTexto oObjFormatoTexto = lstObjFormatoTexto.get(j);

            // The start and end index arrays of each ObjFormatoTexto are read in parallel, one
            // pair per matched passage.
            for (int i = 0; i < oObjFormatoTexto.getLstIndicesIni().length; i++) {
                int iInd = oObjFormatoTexto.getLstIndicesIni()[i];
                int iInd2 = oObjFormatoTexto.getLstIndicesFin()[i];
                try {
                    spannableMenuLista.setSpan(new ForegroundColorSpan(oObjFormatoTexto.getiColor()), iInd, iInd2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableMenuLista.setSpan(new StyleSpan(oObjFormatoTexto.getiStyle()), iInd, iInd2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    // When a span cannot be set for a pair, red is applied to the two characters
                    // before the start index.
                    spannableMenuLista.setSpan(new ForegroundColorSpan(Color.RED), iInd - 2, iInd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        return spannableMenuLista;
    }
}
