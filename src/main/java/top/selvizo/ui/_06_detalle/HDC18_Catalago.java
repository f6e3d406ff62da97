/*
 * Binds one ObjDetalle to a catalog card built from stacked image layers: background, frame,
 * decoration and the main image. Font sizing, text copy and content-based visibility come first.
 * mVerificarAvances then looks up the active user's opinion and progress records for the entry's
 * content id iPCo. The opinion picks which content supplies each layer, and the progress flags
 * decide what is revealed or drawn as locked. Tapping the main image loads that same content
 * record and opens it in an FDJuegoCatalago dialog.
 */
package top.selvizo.ui._06_detalle;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjAvance;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.modelo.sql.ObjOpinion;
import top.selvizo.data.modelo.sql.ObjPerfil;
import top.selvizo.data.network.ImagenWeb;
import top.selvizo.data.source.basedatos.MAvance;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MOpinion;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.data.source.recurso.ImagenRecurso;
import top.selvizo.ui.ObjConstante;
import top.selvizo.ui.dialogo.FDJuegoCatalago;
import top.selvizo.ui.objeto.ObjSesion;
import top.selvizo.ui.objeto.UsuarioActivo;

public class HDC18_Catalago {
    private final View view;

    private final ObjSesion oSesion;
    private final UsuarioActivo oUsuarioActivo;
    private final ObjPerfil oPerfil;

    private ObjDetalle oObjeto;

    private TextView lblNombre, lblDescripcion, lblComentario;
    private TextView lblValor, lblComplemento2, lblComplemento3;
    /**
     * imaFondo, imaDecoracion and imaMarco are set only by mVerificarAvances.
     */
    private ImageView imaImagen, imaFondo, imaDecoracion, imaMarco;

    public HDC18_Catalago(View view) {
        this.view = view;

        SPreferencesApp oPreferencesApp;
        oPreferencesApp = SPreferencesApp.getInstance(view.getContext());

        oSesion = ObjSesion.getInstance();
        oUsuarioActivo = UsuarioActivo.getInstance(view.getContext());
        oPerfil = oPreferencesApp.getObjPerfil();

        mComponentes();
        mEventos();
    }

    private void mEventos() {
        // The content is looked up at tap time from the currently bound oObjeto, so a rebind
        // changes what the dialog shows without registering the listener again.
        imaImagen.setOnClickListener(v -> {
            MContenido oMContenido = MContenido.getInstance(view.getContext());
            ObjContenido oContenido = oMContenido.mConsultar(oObjeto.iPCo);

            FDJuegoCatalago oFragment = new FDJuegoCatalago();
            oFragment.setoObjeto(oContenido);

            // The catalago string resource doubles as the fragment tag.
            oFragment.show(oSesion.getoActivity().getSupportFragmentManager(), view.getContext().getResources().getString(R.string.catalago));
        });
    }

    private void mComponentes() {
        lblNombre = view.findViewById(R.id.lblNombre);
        lblDescripcion = view.findViewById(R.id.lblDescripcion);
        lblComentario = view.findViewById(R.id.lblComentario);
        lblValor = view.findViewById(R.id.lblValor);
        lblComplemento2 = view.findViewById(R.id.lblComplemento2);
        lblComplemento3 = view.findViewById(R.id.lblComplemento3);

        imaImagen = view.findViewById(R.id.imaImagen);
        imaFondo = view.findViewById(R.id.imaFondo);
        imaDecoracion = view.findViewById(R.id.imaDecoracion);
        imaMarco = view.findViewById(R.id.imaMarco);
    }

    /**
     * mVerificarAvances runs last, inside mMostrar, so its locked texts replace the name and
     * description copied by mCargarDatos.
     */
    public void mConfiguracion(ObjDetalle oObjeto) {
        this.oObjeto = oObjeto;
        mTamLetras();
        mCargarDatos();
        mOcultar();
        mMostrar();
    }

    /**
     * Tamaño de las letras
     */
    private void mTamLetras() {
        lblNombre.setTextSize(oUsuarioActivo.getiLetraT());
        lblDescripcion.setTextSize(oUsuarioActivo.getiLetraD());
        lblComentario.setTextSize(oUsuarioActivo.getiLetraC());
        lblValor.setTextSize(oUsuarioActivo.getiLetraD());
        lblComplemento2.setTextSize(oUsuarioActivo.getiLetraC());
        lblComplemento3.setTextSize(oUsuarioActivo.getiLetraC());
    }

    /**
     * Cargar datos de detalle
     */
    private void mCargarDatos() {
        lblNombre.setText(oObjeto.sNombre);
        lblDescripcion.setText(oObjeto.sDescripcion);
        lblComentario.setText(oObjeto.sComentario);
        lblValor.setText(oObjeto.sValor);
        lblComplemento2.setText(oObjeto.sComplemento2);
        lblComplemento3.setText(oObjeto.sComplemento3);
    }

    /**
     * Ocultar elementos
     */
    private void mOcultar() {
        imaImagen.setVisibility(View.GONE);
        lblNombre.setVisibility(View.GONE);
        lblDescripcion.setVisibility(View.GONE);
        lblComentario.setVisibility(View.GONE);
        lblValor.setVisibility(View.GONE);
        lblComplemento2.setVisibility(View.GONE);
        lblComplemento3.setVisibility(View.GONE);

    }

    /**
     * Mostrar elementos
     */
    private void mMostrar() {

        // Visibility is decided from the real texts even when the name or description is later
        // replaced with the locked text.
        lblNombre.setVisibility(!oObjeto.sNombre.isEmpty() ? View.VISIBLE : View.GONE);
        lblDescripcion.setVisibility(!oObjeto.sDescripcion.isEmpty() ? View.VISIBLE : View.GONE);
        lblComentario.setVisibility(!oObjeto.sComentario.isEmpty() ? View.VISIBLE : View.GONE);
        lblValor.setVisibility(!oObjeto.sValor.isEmpty() ? View.VISIBLE : View.GONE);
        lblComplemento2.setVisibility(!oObjeto.sComplemento2.isEmpty() ? View.VISIBLE : View.GONE);
        lblComplemento3.setVisibility(!oObjeto.sComplemento3.isEmpty() ? View.VISIBLE : View.GONE);
        imaImagen.setVisibility(View.VISIBLE);

        mVerificarAvances();
    }

    /**
     * Verificar si tiene avances para mostrar
     */
    private void mVerificarAvances() {
        // Any exception here shows the entry as locked, replacing what was already set. For
        // example, a non-numeric sConfi2 throws NumberFormatException before any
        // layer image is set.
        try {
            // Progress is per user: the id comes from the stored user, and both lookups below are
            // keyed by it and the entry's iPCo.
            int iUsuario = SPreferencesApp.getInstance(view.getContext()).getObjUsuario().iId;
            MOpinion oMOpinion = MOpinion.getInstance(view.getContext());
            ObjOpinion oOpinion = oMOpinion.mConsultarPorUsuarioContenido(iUsuario, oObjeto.iPCo);
            // A missing opinion is replaced by a fresh ObjOpinion so the field reads below need no
            // null checks.
            oOpinion = oOpinion == null ? new ObjOpinion() : oOpinion;

            int iAvatarFondo = oOpinion.iConfi1;
            // Null or empty text becomes "0", which selects the account default; other text must
            // be an integer, for example "12" selects content 12 as the frame.
            int iAvatarMarco = Integer.parseInt(oOpinion.sConfi2 == null || oOpinion.sConfi2.isEmpty() ? "0" : oOpinion.sConfi2);
            int iAvatarDecoracion = Integer.parseInt(oOpinion.sConfi3 == null || oOpinion.sConfi3.isEmpty() ? "0" : oOpinion.sConfi3);

            // Each layer follows the same rule: a positive id loads that content's image,
            // otherwise the account's own layer is used.
            if (iAvatarFondo > 0) {
                ObjContenido oContenido = MContenido.getInstance(view.getContext()).mConsultar(iAvatarFondo);
                // An image text longer than five characters is loaded as a remote URL, with
                // fondo_bloqueado as the error image for the background; a shorter one is resolved
                // to a drawable id through ImagenRecurso. For example, a four-character key takes
                // the local branch.
                if (oContenido.sImagen.length() > 5) {
                    ImagenWeb.getInstance().mConErrorURL(oContenido.sImagen, R.drawable.fondo_bloqueado, imaFondo);
                } else {
                    int iImagen = ImagenRecurso.getInstance().iResImagen(oContenido.sImagen);
                    imaFondo.setImageResource(iImagen);
                }
            } else {
                int iImagen = ImagenRecurso.getInstance().iResImagen(oUsuarioActivo.oCuenta.iFon);
                // A resolved id of zero or less falls back to fondo_000; the frame and decoration
                // below use marco_000 and decoracion_000 the same way.
                imaFondo.setImageResource(iImagen > 0 ? iImagen : R.drawable.fondo_000);
            }

            if (iAvatarMarco > 0) {
                ObjContenido oContenido = MContenido.getInstance(view.getContext()).mConsultar(iAvatarMarco);
                if (oContenido.sImagen.length() > 5) {
                    // Frame and decoration URLs go through mSoloURL, which takes no error image,
                    // unlike the background.
                    ImagenWeb.getInstance().mSoloURL(oContenido.sImagen, imaMarco);
                } else {
                    int iImagen = ImagenRecurso.getInstance().iResImagen(oContenido.sImagen);
                    imaMarco.setImageResource(iImagen);
                }
            } else {
                int iImagen = ImagenRecurso.getInstance().iResImagen(oUsuarioActivo.oCuenta.iMar);
                imaMarco.setImageResource(iImagen > 0 ? iImagen : R.drawable.marco_000);
            }

            if (iAvatarDecoracion > 0) {
                ObjContenido oContenido = MContenido.getInstance(view.getContext()).mConsultar(iAvatarDecoracion);
                if (oContenido.sImagen.length() > 5) {
                    ImagenWeb.getInstance().mSoloURL(oContenido.sImagen, imaDecoracion);
                } else {
                    int iImagen = ImagenRecurso.getInstance().iResImagen(oContenido.sImagen);
                    imaDecoracion.setImageResource(iImagen);
                }
            } else {
                int iImagen = ImagenRecurso.getInstance().iResImagen(oUsuarioActivo.oCuenta.iDec);
                imaDecoracion.setImageResource(iImagen > 0 ? iImagen : R.drawable.decoracion_000);
            }

            MAvance oMAvance = MAvance.getInstance(view.getContext());
            ObjAvance oAvance = oMAvance.mConsultarPorUsuarioContenido(iUsuario, oObjeto.iPCo);
            // A missing progress record is replaced by a fresh ObjAvance, so its default counters
            // decide what is shown.
            oAvance = oAvance == null ? new ObjAvance() : oAvance;

            // Each counter counts as unlocked when above zero; these flags are independent of the
            // layer choices above.
            boolean bNombre = oAvance.iNombre > 0;
            boolean bDescripcion = oAvance.iDescripcion > 0;
            boolean bSombra = oAvance.iSombra > 0;
            boolean bImagen = oAvance.iImagen > 0;
            boolean bFondo = oAvance.iFondo > 0;
            boolean bMarco = oAvance.iMarco > 0;
            boolean bBase = oAvance.iBase > 0;

            String sBloqueado = view.getResources().getString(R.string.bloqueado);

            lblNombre.setText(bNombre ? oObjeto.sNombre : sBloqueado);
            lblDescripcion.setText(bDescripcion ? oObjeto.sDescripcion : sBloqueado);

            // The main image is fetched when either bSombra or bImagen is set; with neither, the
            // locked character drawable is shown instead.
            if (bSombra || bImagen) {
                ImagenWeb.getInstance().mConURL(oObjeto.sImagen, imaImagen);
            } else {
                imaImagen.setImageResource(R.drawable.i_personaje_bloqueado);
            }

            // Worked cases: bSombra true and bImagen false loads the image tinted Color.DKGRAY;
            // bImagen true shows it untinted; both false shows i_personaje_bloqueado untinted.
            if (!bImagen && bSombra) {
                imaImagen.setColorFilter(Color.DKGRAY);
            } else {
                imaImagen.clearColorFilter();
            }

            if (bFondo) {
                imaFondo.clearColorFilter();
                imaFondo.setAlpha(1f);
            } else {
                // A locked background is tinted with ObjConstante.COLOR_BLOQUEADO at half opacity;
                // the alpha is reset to 1 when unlocked, so a rebind does not keep an earlier
                // half-transparent state.
                imaFondo.setColorFilter(Color.parseColor(ObjConstante.COLOR_BLOQUEADO));
                imaFondo.setAlpha(0.5f);
            }

            // The decoration's locked look follows bDescripcion, not a decoration flag of its own.
            if (bDescripcion) {
                imaDecoracion.clearColorFilter();
                imaDecoracion.setAlpha(1f);
            } else {
                imaDecoracion.setColorFilter(Color.parseColor(ObjConstante.COLOR_BLOQUEADO));
                imaDecoracion.setAlpha(0.5f);
            }

            // When bMarco is false the frame is hidden entirely rather than dimmed, even after an
            // image was set above.
            imaMarco.setVisibility(bMarco ? View.VISIBLE : View.GONE);

        } catch (Exception ex) {
            // Los errores al cargar los avances muestran el elemento bloqueado
            String sBloqueado = view.getResources().getString(R.string.bloqueado);
            lblNombre.setText(sBloqueado);
            lblDescripcion.setText(sBloqueado);
            // The filter is cleared so a Color.DKGRAY tint from an earlier bind does not stay on
            // the locked drawable.
            imaImagen.clearColorFilter();
            imaImagen.setImageResource(R.drawable.i_personaje_bloqueado);
            imaFondo.setImageResource(R.drawable.fondo_bloqueado);
            // The decoration is emptied and the frame hidden, so only the locked background and
            // character remain.
            imaDecoracion.setImageDrawable(null);
            imaMarco.setVisibility(View.GONE);
        }
    }

}
