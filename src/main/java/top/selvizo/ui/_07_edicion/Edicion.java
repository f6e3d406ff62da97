/*
 * Lets the user build or change one content and its details, then save it or delete it. VMEdicion
 * loads the content and the users and groups it can be shared with into EEdicion, and FLEdicion
 * shows and edits the details in place. The menu opens a save dialog or a delete confirmation, and
 * their positive answers start a background save or delete. A picked gallery or camera file is
 * cached and uploaded. mAjustes reads bCerrar to choose between going back to Contenido and
 * assigning an upload to the detail.
 */
package top.selvizo.ui._07_edicion;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import top.selvizo.activity.R;
import top.selvizo.data.hilo.HiloGuardarImagen;
import top.selvizo.data.modelo.obj.ObjArchivo;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.modelo.sql.ObjUsuarioContenido;
import top.selvizo.ui.App;
import top.selvizo.ui.Modelo;
import top.selvizo.ui._05_contenido.Contenido;
import top.selvizo.ui.dialogo.FDConfirmar;
import top.selvizo.ui.dialogo.FDEdicionAgregarContenido;
import top.selvizo.ui.dialogo.FDListaGuardar;

/**
 * Crea o edita un contenido del usuario con sus detalles ("parametro" = publicación, "parametro2"
 * = contenido, 0 para uno nuevo). Guardar lo envía al servidor; eliminar lo desactiva.
 */
public class Edicion extends App {
    /**
     * Built in mDatosIniciales; estado is the same object as vm.estado.
     */
    private VMEdicion vm;
    private EEdicion estado;
    private FLEdicion flEdicion;
    private FDListaGuardar dGuardar;
    private FDConfirmar dEliminar;
    /** Tras guardar o eliminar, mAjustes vuelve a Contenido; tras subir un archivo, lo asigna. */
    private boolean bCerrar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setiResImagenMenu(R.drawable.i_atras);
        mDatosIniciales(getClass().getSimpleName());
        addComponentes();
    }

    @Override
    protected void mDatosIniciales(String sTag) {
        super.mDatosIniciales(sTag);
        Bundle extras = getIntent().getExtras();
        vm = new VMEdicion(this);
        // When there are no extras, both ids are 0, which loads a new content. The content id is
        // passed before the publication id.
        vm.mCargarContenido(this, extras == null ? 0 : extras.getInt("parametro2"), extras == null ? 0 : extras.getInt("parametro"));
        estado = vm.estado;
        // The theme must be set before setContentView so that the layout uses it.
        setTheme(estado.iResTema);
        setContentView(R.layout.a_generico);
    }

    @Override
    protected void addComponentes() {
        super.addComponentes();
        setTitle(estado.oContenidoActivo.oContenido.sNombre);
        flEdicion = new FLEdicion();
        // The fragment gets the same detail list that the save thread later sends, so edits made
        // in the rows are saved without any copying.
        flEdicion.setLstDetalles(estado.oContenidoActivo.lstDetalles);
        adaptaPagina.addFragment(flEdicion, estado.textoRecurso.sDetalle);
        vpPaginaContenedor.setAdapter(adaptaPagina);
        tlPestanas.setVisibility(View.GONE);
        btnFlotante.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.m_edicion_contenido, menu);
        // Solo un contenido ya guardado se puede eliminar.
        menu.findItem(R.id.itmEliminar).setVisible(estado.oContenidoActivo.oContenido.iId != 0);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int iId = item.getItemId();
        // Save and publish open the same dialog, filled in with the current name and description
        // and with the users and groups the content can be shared with.
        if (iId == R.id.itmGuardar || iId == R.id.itmPublicar) {
            // Al perder el foco cada campo copia su texto al detalle.
            if (getCurrentFocus() != null) getCurrentFocus().clearFocus();
            vm.mQuitarTeclado(this);
            dGuardar = new FDListaGuardar();
            dGuardar.setNombre(estado.oContenidoActivo.oContenido.sNombre);
            dGuardar.setDescripcion(estado.oContenidoActivo.oContenido.sDescripcion);
            dGuardar.setLstUsuarios(estado.lstUsuarios);
            dGuardar.setLstGrupos(estado.lstGrupos);
            dGuardar.show(getSupportFragmentManager(), dGuardar.sTag);
        } else if (iId == R.id.itmEliminar) {
            dEliminar = new FDConfirmar();
            dEliminar.setTipo(this, 2);
            dEliminar.show(getSupportFragmentManager(), dEliminar.getsTag());
        } else if (iId == R.id.itmAyuda) {
            llAyuda.setVisibility(llAyuda.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            // Any other item, including the toolbar arrow, leaves the screen.
            mVolver();
        }
        return true;
    }

    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        // The dialogs are compared by identity, so only the instances created by the latest menu
        // tap are recognised.
        if (dialog == dGuardar) {
            // An empty name stops here with a message, before anything is changed or any thread
            // starts.
            if (dGuardar.getNombre().isEmpty()) {
                mMensaje(estado.textoRecurso.sCampoObligatorio + ": " + estado.textoRecurso.sNombre);
                return;
            }
            estado.oContenidoActivo.oContenido.sNombre = dGuardar.getNombre();
            estado.oContenidoActivo.oContenido.sDescripcion = dGuardar.getDescripcion();
            // A fresh sharing record replaces any earlier one. For any visibility other than 1 or
            // 2, iReferencia keeps its default.
            ObjUsuarioContenido oUsuarioContenido = new ObjUsuarioContenido();
            oUsuarioContenido.iUsu = estado.oUsuarioActivo.oUsuario.iId;
            oUsuarioContenido.iActivo = 1;
            oUsuarioContenido.iTPe = dGuardar.getPermiso();
            oUsuarioContenido.iTVi = dGuardar.getVisible();
            // Visible 1 comparte con un usuario y 2 con un grupo.
            if (oUsuarioContenido.iTVi == 1) oUsuarioContenido.iReferencia = dGuardar.getUsuario();
            else if (oUsuarioContenido.iTVi == 2) oUsuarioContenido.iReferencia = dGuardar.getGrupo();
            estado.oContenidoActivo.oUsuarioContenido = oUsuarioContenido;
            // This is set before the thread starts, so the later mAjustes returns to Contenido
            // instead of assigning an upload.
            bCerrar = true;
            new HiloGuardarEdicion(this, estado.oContenidoActivo).execute();
        } else if (dialog == dEliminar) {
            bCerrar = true;
            new HiloEliminar(this, estado.oContenidoActivo).execute();
        } else if (dialog instanceof FDEdicionAgregarContenido) {
            // Detalle tipo 31: consulta el contenido elegido.
            FDEdicionAgregarContenido dAgregar = (FDEdicionAgregarContenido) dialog;
            ObjContenido oContenido = dAgregar.getoContenido();
            // The detail at the position stored in the dialog receives the chosen content's id,
            // name and description.
            ObjDetalle oDetalle = estado.oContenidoActivo.lstDetalles.get(dAgregar.getiPosicion());
            oDetalle.iComplemento1 = oContenido.iId;
            oDetalle.sNombre = oContenido.sNombre;
            oDetalle.sDescripcion = oContenido.sDescripcion;
            mRefrescar();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no data, is ignored.
        if (resultCode != RESULT_OK || data == null) return;
        try {
            // 2 galería (una imagen se reduce a 800x480; otro archivo se sube tal cual), 3 cámara.
            File oArchivo;
            if (requestCode == 3) {
                // The camera result arrives as a bitmap in the "data" extra and is saved as a PNG.
                oArchivo = mGuardarCache((Bitmap) data.getExtras().get("data"));
            } else {
                String sRuta = data.getData().toString();
                String sTipo = getContentResolver().getType(data.getData());
                // The MIME type decides the path. For example, "image/jpeg" is read scaled and
                // saved as a PNG, while "application/pdf" or an unknown type is copied byte for
                // byte.
                oArchivo = sTipo != null && sTipo.startsWith("image")
                        ? mGuardarCache(oSesion.getModelo().mLeerImagen(this, sRuta, Modelo.ANCHO_IMAGEN, Modelo.ALTO_IMAGEN)) : mCopiarCache(data.getData(), sTipo);
            }
            // Cleared so that mAjustes assigns the uploaded file to the detail instead of leaving
            // the screen.
            bCerrar = false;
            new HiloGuardarImagen(oArchivo).execute();
        } catch (Exception e) {
            // Any failure, such as a missing extra or an unreadable stream, only shows its
            // message.
            mMensajeExcepxion(e.getMessage());
        }
    }

    private File mGuardarCache(Bitmap oBitmap) {
        // Files go to the "imagenes" cache folder, named by profile id, an underscore and the
        // current milliseconds, so profile 7 gives a name like "7_<millis>.png".
        return oSesion.getModelo().mGuardarBitmapCache(oBitmap, "imagenes",
                estado.oPerfilActivo.oPerfil.iId + "_" + System.currentTimeMillis() + ".png");
    }

    private File mCopiarCache(Uri oUri, String sTipo) throws IOException {
        // The extension comes from the MIME type, so "application/pdf" gives "7_<millis>.pdf".
        // When no extension is known, the name has none.
        String sExtension = sTipo == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(sTipo);
        File oDestino = new File(getCacheDir(), estado.oPerfilActivo.oPerfil.iId + "_" + System.currentTimeMillis()
                + (sExtension == null ? "" : "." + sExtension));
        // The try block closes both streams even when the copy fails, and the exception then
        // reaches onActivityResult.
        try (InputStream is = getContentResolver().openInputStream(oUri); OutputStream os = new FileOutputStream(oDestino)) {
            // Copies in 8 KB chunks until read reports no more bytes.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) > 0) os.write(buffer, 0, n);
        }
        return oDestino;
    }

    /**
     * Tras guardar o eliminar vuelve a Contenido. Tras una subida, la dirección del servidor pasa al
     * detalle que abrió el selector.
     */
    @Override
    public void mAjustes() {
        super.mAjustes();
        if (bCerrar) {
            mVolver();
            return;
        }
        // The upload is cleared once it is copied, so a later mAjustes does not apply it again.
        // When no detail is selected, it stays in the session.
        ObjArchivo oSubida = oSesion.getoImagenSubida();
        if (oSubida != null && oSesion.getoDetalle() != null) {
            oSesion.getoDetalle().sImagen = oSubida.sRuta;
            oSesion.setoImagenSubida(null);
        }
        mRefrescar();
    }

    @Override
    public void mRefrescar() {
        super.mRefrescar();
        setTitle(estado.oContenidoActivo.oContenido.sNombre);
        // Runs after a detail is filled from a chosen content or an upload, and redraws the title
        // and the detail rows.
        flEdicion.setLstDetalles(estado.oContenidoActivo.lstDetalles);
        flEdicion.mActualizar();
    }

    private void mVolver() {
        // Starts Contenido and finishes, so this screen does not stay on the back stack. The back
        // key does the same and drops any unsaved edits.
        startActivity(new Intent(this, Contenido.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        mVolver();
    }
}
