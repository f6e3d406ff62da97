package top.selvizo.ui._04_creador;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjPublicidad;
import top.selvizo.data.network.ImagenWeb;
import top.selvizo.ui.HItem;
import top.selvizo.ui._06_editor.EditorPublicidad;

/**
 * Renglón de un anuncio del perfil. Al tocarlo se deja el anuncio en la sesión y se abre el editor
 * de publicidad; la entrada con iPbl 0 es la de agregar y abre el editor con un anuncio vacío.
 */
public class HPublicidad extends HItem {
    private ObjPublicidad oObjeto;
    private ImageView imaObjeto;

    public HPublicidad(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        super(layoutInflater, viewGroup, R.layout.i_publicidad);
        addComponentes();
        itemView.setOnClickListener(this);
    }

    @Override
    public void addComponentes() {
        super.addComponentes();
        try {
            lblNombre = itemView.findViewById(R.id.lblNombre);
            lblDescripcion = itemView.findViewById(R.id.lblDescripcion);
            imaObjeto = itemView.findViewById(R.id.imaObjeto);
            lblNombre.setTextSize(oUsuarioActivo.getiLetraD());
            lblDescripcion.setTextSize(oUsuarioActivo.getiLetraC());
        } catch (Exception e) {
            mMensajeExcepcion(e.getMessage());
        }
    }

    public void bindTitular(ObjPublicidad oObjeto) {
        this.oObjeto = oObjeto;
        lblNombre.setText(oObjeto.sNombre);
        lblDescripcion.setText(oObjeto.sDescripcion);
        if (oObjeto.iPbl == 0) {
            imaObjeto.setImageResource(R.drawable.i_agregar);
            imaObjeto.setBackgroundResource(R.drawable.fondo_btn_editar);
        } else {
            imaObjeto.setBackground(null);
            ImagenWeb.getInstance().mConErrorURL(oObjeto.sImagen, R.drawable.ic_launcher_foreground, imaObjeto);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // El editor toma el anuncio de la sesión; uno nuevo parte vacío.
        oSesion.setoPublicidad(oObjeto.iPbl == 0 ? new ObjPublicidad() : oObjeto);
        mIrActivity(EditorPublicidad.class);
    }
}
