package top.selvizo.ui._06_editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.obj.ObjArchivo;
import top.selvizo.ui.HItem;

/**
 * Renglón de un archivo ya subido. Al tocarlo se usa ese archivo como si se acabara de subir: va a
 * la imagen subida (opción 0) o a la del detalle (opción 1) y la actividad lo aplica en mAjustes.
 */
public class HMultimedia extends HItem {
    private ObjArchivo oObjeto;
    private ImageView imaObjeto;

    public HMultimedia(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        super(layoutInflater, viewGroup, R.layout.i_multimedia);
        addComponentes();
        itemView.setOnClickListener(this);
    }

    @Override
    public void addComponentes() {
        super.addComponentes();
        lblNombre = itemView.findViewById(R.id.lblNombre);
        lblDescripcion = itemView.findViewById(R.id.lblDescripcion);
        imaObjeto = itemView.findViewById(R.id.imaObjeto);
    }

    public void bindTitular(ObjArchivo oObjeto) {
        this.oObjeto = oObjeto;
        lblNombre.setText(oObjeto.sNombre);
        lblDescripcion.setText(oObjeto.sRuta);
        Glide.with(imaObjeto.getContext()).load(oObjeto.sRuta).error(R.drawable.i_sin_imagen).into(imaObjeto);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        oSesion.setsRutaServidor(oObjeto.sRuta);
        if (oSesion.getiOpcionImagen() == 1) oSesion.setoImagenDetalle(oObjeto);
        else oSesion.setoImagenSubida(oObjeto);
        oSesion.getoActivity().mAjustes();
    }
}
