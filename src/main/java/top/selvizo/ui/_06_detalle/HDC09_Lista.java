/*
 * Binds an ObjDetalle that points by iComplemento1 to another content record, and opens that
 * record when tapped. mCargarDatos looks the record up and, when it exists, copies its image, name
 * and description into the object. It also sets sValor to the 1-based list position. These writes
 * change the caller's object in place. When the parent content's iTCo is 7, it counts the current
 * user's marks against the item total and shows them as a progress bar and a label. mMostrar then
 * sets visibility from the updated fields and from iMarcas.
 */
package top.selvizo.ui._06_detalle;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MDetalle;
import top.selvizo.data.source.basedatos.MOpinion;
import top.selvizo.ui.objeto.ObjSesion;
import top.selvizo.ui.objeto.UsuarioActivo;

public class HDC09_Lista implements View.OnClickListener {

    private final View view;

    private final ObjSesion oSesion;
    private final UsuarioActivo oUsuarioActivo;

    private ObjDetalle oObjeto;

    private TextView lblNombre, lblDescripcion, lblComentario, lblValor, lblComplemento2, lblComplemento3, lblMarcas;

    private ImageView imaImagen;
    private ProgressBar pbMarcas;

    /**
     * Assigned only inside mCargarDatos when the parent content's iTCo is 7. mMostrar shows the
     * mark label and bar when it is above zero.
     */
    private int iMarcas;

    public HDC09_Lista(View view) {
        this.view = view;

        oSesion = ObjSesion.getInstance();
        oUsuarioActivo = UsuarioActivo.getInstance(view.getContext());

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
        lblMarcas = view.findViewById(R.id.lblMarcas);
        pbMarcas = view.findViewById(R.id.pbMarcas);
    }

    private void mEventos() {
        imaImagen.setOnClickListener(this);
        lblNombre.setOnClickListener(this);
        // The row root has no listener here; only these three widgets open the linked item.
        lblDescripcion.setOnClickListener(this);
    }

    public void mConfiguracion(ObjDetalle oObjeto, int iPosicion) {
        this.oObjeto = oObjeto;

        mTamLetras();
        // mCargarDatos must come before mMostrar, which reads the fields and iMarcas that
        // mCargarDatos writes.
        mCargarDatos(iPosicion);
        mOcultar();
        mMostrar();
    }

    private void mTamLetras(){
        lblNombre.setTextSize(oUsuarioActivo.getiLetraD());
        lblDescripcion.setTextSize(oUsuarioActivo.getiLetraC());
        lblComentario.setTextSize(oUsuarioActivo.getiLetraC());
        lblValor.setTextSize(oUsuarioActivo.getiLetraD());
        lblComplemento2.setTextSize(oUsuarioActivo.getiLetraC());
        lblComplemento3.setTextSize(oUsuarioActivo.getiLetraM());
        lblMarcas.setTextSize(oUsuarioActivo.getiLetraM());
    }

    private void mCargarDatos(int iPosicion) {
        // A null result leaves the object's own texts, image and sValor unchanged.
        ObjContenido oContenido = MContenido.getInstance(view.getContext()).mConsultar(oObjeto.iComplemento1);
        if (oContenido != null) {
            oObjeto.sImagen = oContenido.sImagen;
            oObjeto.sNombre = oContenido.sNombre;
            oObjeto.sDescripcion = oContenido.sDescripcion;
            // Position is zero-based, so iPosicion 0 is shown as "1".
            oObjeto.sValor = String.valueOf(iPosicion + 1);
        }

        lblNombre.setText(oObjeto.sNombre);
        lblDescripcion.setText(oObjeto.sDescripcion);
        lblComentario.setText(oObjeto.sComentario);
        lblValor.setText(oObjeto.sValor);
        lblComplemento2.setText(oObjeto.sComplemento2);
        lblComplemento3.setText(oObjeto.sComplemento3);

        // The parent lookup result is dereferenced directly, and any exception in this block is
        // swallowed, leaving the mark widgets as they were.
        try {
            if (MContenido.getInstance(view.getContext()).mConsultar(oObjeto.iPCo).iTCo == 7) {
                iMarcas = MOpinion.getInstance(view.getContext()).mConsultarMarcas(view.getContext(), oUsuarioActivo.oUsuario.iId, oObjeto.iComplemento1);
                if (iMarcas > 0) {
                    int iTotal = MDetalle.getInstance(view.getContext()).mContenidoTotal(oObjeto.iComplemento1);
                    // When every item is marked, only the count is shown: 3 of 3 gives "3".
                    // Otherwise 3 of 10 is formatted through the formato_diagonal string resource
                    // with 3 and 10.
                    String sMarcas = (iMarcas == iTotal) ? String.valueOf(iMarcas) : getsFormato(iMarcas, iTotal);
                    // The max is set before the progress because ProgressBar clamps progress to
                    // the current max.
                    pbMarcas.setMax(iTotal);
                    pbMarcas.setProgress(iMarcas);
                    lblMarcas.setText(sMarcas);
                }
            }
        } catch (Exception ignored) {
        }
    }

    public String getsFormato(int iMarcas, int iTotal) {
        // Formats the two integers with the formato_diagonal resource for the view's current
        // configuration.
        return view.getContext().getResources().getString(R.string.formato_diagonal, iMarcas, iTotal);
    }

    private void mOcultar() {
        imaImagen.setVisibility(View.GONE);
        lblNombre.setVisibility(View.GONE);
        lblDescripcion.setVisibility(View.GONE);
        lblComentario.setVisibility(View.GONE);
        lblValor.setVisibility(View.GONE);
        lblComplemento2.setVisibility(View.GONE);
        lblComplemento3.setVisibility(View.GONE);
        lblMarcas.setVisibility(View.GONE);
        pbMarcas.setVisibility(View.GONE);
    }

    private void mMostrar() {
        lblNombre.setVisibility(!oObjeto.sNombre.isEmpty() ? View.VISIBLE : View.GONE);
        lblDescripcion.setVisibility(!oObjeto.sDescripcion.isEmpty() ? View.VISIBLE : View.GONE);
        lblComentario.setVisibility(!oObjeto.sComentario.isEmpty() ? View.VISIBLE : View.GONE);
        lblValor.setVisibility(!oObjeto.sValor.isEmpty() ? View.VISIBLE : View.GONE);
        lblComplemento2.setVisibility(!oObjeto.sComplemento2.isEmpty() ? View.VISIBLE : View.GONE);
        lblComplemento3.setVisibility(!oObjeto.sComplemento3.isEmpty() ? View.VISIBLE : View.GONE);

        imaImagen.setVisibility(View.VISIBLE);
        if (oObjeto.sImagen.isEmpty()) {
            Glide.with(imaImagen.getContext()).clear(imaImagen);
            // With no image URL, the pending Glide load is cleared and the fixed i_vineta drawable
            // is shown instead.
            imaImagen.setImageResource(R.drawable.i_vineta);
        } else {
            Glide.with(imaImagen.getContext()).load(oObjeto.sImagen).into(imaImagen);
        }

        // When iPCD is above 10000, the position number stays hidden even though sValor was set.
        if (oObjeto.iPCD > 10000) {
            lblValor.setVisibility(View.GONE);
        }

        lblMarcas.setVisibility(iMarcas > 0 ? View.VISIBLE : View.GONE);
        pbMarcas.setVisibility(iMarcas > 0 ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onClick(View view) {
        if (view == imaImagen || view == lblNombre || view == lblDescripcion) {
            // Opens the Detalle screen for the linked record's id, not for this detail row.
            oSesion.getModelo().mIrActivity(Detalle.class, oObjeto.iComplemento1);
        }
    }
}
