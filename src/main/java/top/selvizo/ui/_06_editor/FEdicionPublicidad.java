/*
 * Edits the advertisement held in the session. onCreate takes that object, and onCreateView builds
 * the form and fills it from the object. mAsignarObjeto writes the trimmed texts and the active
 * profile id back into it, while mValidar only requires a non-empty name. Tapping the image or its
 * label opens the shared file picker, and setRutaImagen either stores a web address directly or
 * reads a local file, caches it and starts its upload.
 */
package top.selvizo.ui._06_editor;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.io.File;

import top.selvizo.activity.R;
import top.selvizo.data.hilo.HiloGuardarImagen;
import top.selvizo.data.modelo.sql.ObjPublicidad;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui.Modelo;
import top.selvizo.ui.objeto.ObjSesion;

/**
 * Formulario del anuncio que está en la sesión: nombre, descripción, enlace e imagen. Lo llena
 * mCargarContenido y lo devuelve al anuncio mAsignarObjeto.
 */
public class FEdicionPublicidad extends Fragment implements View.OnClickListener {
    private ObjSesion oSesion;
    /**
     * The advertisement being edited; mAsignarObjeto and setRutaImagen write into it.
     */
    private ObjPublicidad oObjeto;
    private EditText txtNombre, txtDescripcion, txtLink;
    private TextView lblImagen;
    private ImageView imaObjeto;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        oSesion = ObjSesion.getInstance();
        // Se fija en la sesión para que el guardado de EditorPublicidad trabaje sobre este mismo objeto.
        oObjeto = oSesion.getoPublicidad();
        oSesion.setoPublicidad(oObjeto);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vista = inflater.inflate(R.layout.f_edicion_publicidad, container, false);
        txtNombre = vista.findViewById(R.id.txtNombre);
        txtDescripcion = vista.findViewById(R.id.txtDescripcion);
        txtLink = vista.findViewById(R.id.txtLink);
        lblImagen = vista.findViewById(R.id.lblImagen);
        imaObjeto = vista.findViewById(R.id.imaObjeto);
        lblImagen.setOnClickListener(this);
        imaObjeto.setOnClickListener(this);
        // The fields exist only from here on, so mCargarContenido must not run before
        // onCreateView.
        mCargarContenido();
        return vista;
    }

    public void mCargarContenido() {
        txtNombre.setText(oObjeto.sNombre);
        txtDescripcion.setText(oObjeto.sDescripcion);
        txtLink.setText(oObjeto.sLink);
        mMostrarImagen(oObjeto.sImagen);
    }

    private void mMostrarImagen(String sRuta) {
        // Only a non-empty path renames the label, to the last path segment; a path ending in
        // imagenes/p1.png shows p1.png. A failed load shows the add-image drawable.
        if (!sRuta.isEmpty()) lblImagen.setText(new File(sRuta).getName());
        Glide.with(imaObjeto.getContext()).load(sRuta).error(R.drawable.agregar_imagen).into(imaObjeto);
    }

    /**
     * El anuncio queda ligado al perfil activo.
     */
    public void mAsignarObjeto() {
        // The profile id comes from the saved preferences, not from the form.
        oObjeto.iPer = SPreferencesApp.getInstance(oSesion.getoActivity()).getObjPerfil().iId;
        // Texts are trimmed, so input made only of spaces is stored as empty; the image address is
        // not set here but in setRutaImagen.
        oObjeto.sNombre = txtNombre.getText().toString().trim();
        oObjeto.sDescripcion = txtDescripcion.getText().toString().trim();
        oObjeto.sLink = txtLink.getText().toString().trim();
    }

    public boolean mValidar() {
        // Uses the same trim as mAsignarObjeto, so a name of only spaces fails and shows the
        // required-field error; a valid name clears the error.
        boolean bValido = !txtNombre.getText().toString().trim().isEmpty();
        txtNombre.setError(bValido ? null : getString(R.string.campo_obligatorio));
        return bValido;
    }

    @Override
    public void onClick(View view) {
        if (view == lblImagen || view == imaObjeto) {
            // The picker is limited to image types and receives the advertisement id.
            oSesion.getModelo().mSeleccionarArchivo(oSesion.getoActivity(), "image/*", oObjeto.iPbl);
        }
    }

    /**
     * Una dirección web es la imagen ya subida y se guarda en el anuncio. Una ruta local se lee,
     * se guarda en caché y se sube; la dirección del servidor vuelve por EditorPublicidad.mAjustes.
     */
    public void setRutaImagen(String sRuta) {
        try {
            // Any path starting with http counts as already uploaded and is stored as it is.
            if (sRuta.startsWith("http")) {
                oObjeto.sImagen = sRuta;
                mMostrarImagen(sRuta);
            } else {
                // A local file is read within the model's image width and height limits, and the
                // result is shown before the upload starts.
                Bitmap oBitmap = oSesion.getModelo().mLeerImagen(requireContext(), sRuta, Modelo.ANCHO_IMAGEN, Modelo.ALTO_IMAGEN);
                imaObjeto.setImageBitmap(oBitmap);
                // The cache name includes the current time in milliseconds, so separate picks get
                // separate files.
                File oArchivo = oSesion.getModelo().mGuardarBitmapCache(oBitmap, "imagenes",
                        "publicidad" + System.currentTimeMillis() + ".png");
                oSesion.setiOpcionImagen(0);
                new HiloGuardarImagen(oArchivo).execute();
            }
        } catch (Exception e) {
            // A failure while reading, caching or starting the upload is shown as a message, and
            // the advertisement keeps its previous image address.
            oSesion.getoActivity().mMensajeExcepxion(e.getMessage());
        }
    }
}
