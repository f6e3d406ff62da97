package top.selvizo.ui._06_editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.obj.ObjArchivo;
import top.selvizo.data.modelo.sql.ObjImagen;
import top.selvizo.ui.HItem;

/**
 * Renglón del catálogo de imágenes (marcos y decoraciones). Al tocarlo se elige la imagen para la
 * opción de la sesión (2 marco, 3 decoración) y la actividad refresca su formulario.
 */
public class HImagen extends HItem {
    private ObjImagen oObjeto;
    private ImageView imaObjeto;

    public HImagen(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        super(layoutInflater, viewGroup, R.layout.i_imagen);
        addComponentes();
        itemView.setOnClickListener(this);
    }

    @Override
    public void addComponentes() {
        super.addComponentes();
        lblNombre = itemView.findViewById(R.id.lblNombre);
        imaObjeto = itemView.findViewById(R.id.imaObjeto);
    }

    public void bindTitular(ObjImagen oObjeto) {
        this.oObjeto = oObjeto;
        lblNombre.setText(new File(oObjeto.sImagen).getName());
        Glide.with(imaObjeto.getContext()).load(oObjeto.sImagen).error(R.drawable.i_sin_imagen).into(imaObjeto);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        ObjArchivo oArchivo = new ObjArchivo();
        oArchivo.iId = oObjeto.iId;
        oArchivo.sNombre = new File(oObjeto.sImagen).getName();
        oArchivo.sRuta = oObjeto.sImagen;
        if (oSesion.getiOpcionImagen() == 3) oSesion.setoImagenDecoracion(oArchivo);
        else oSesion.setoImagenMarco(oArchivo);
        // El editor aplica la imagen y cierra el catálogo en mRefrescar.
        oSesion.getoActivity().mRefrescar();
    }
}
