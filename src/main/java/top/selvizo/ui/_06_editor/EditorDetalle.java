/*
 * Edits one detail of the current content item on a single form page, taking its title and data
 * from the shared session. onCreate sets the menu and button icons, then mDatosIniciales builds
 * the view model, theme and layout before addComponentes fills the toolbar and pager. Saving from
 * the menu or the floating button validates the form and asks for confirmation. On confirmation
 * the form is copied into the session, the session is flagged for update and the screen closes. A
 * file picked through onActivityResult goes either to the image or to the content path, depending
 * on its name.
 */
package top.selvizo.ui._06_editor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import java.util.Locale;

import top.selvizo.activity.R;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui.App;
import top.selvizo.ui.dialogo.FDConfirmar;
import top.selvizo.ui.fragmento.PTutorial;

/**
 * Detail editor screen for a single content item. Saving copies the form into the session's detail,
 * flags the session for update and closes; the database is written by EditorContenido.
 */
public class EditorDetalle extends App {

    //------------------------------------------------------------------------------Variables

    // Pestañas
    private FEdicionContenidoDetalle fEdicionContenidoDetalle;

    // Ventanas de diálogo
    private FDConfirmar dGuardar, dEliminar;

    // Modelo de la Vista, Estado
    private VMEditor vm;
    /**
     * Editor state taken from the view model; it supplies the theme and every text shown here,
     * such as titles, questions and dialog tags.
     */
    private EEditor estado;

    //------------------------------------------------------------------------------Métodos Sobre escritos

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setiResImagenMenu(R.drawable.i_atras);
        setiResImagenBoton(R.drawable.i_agregar);

        // Must run before addComponentes, because that method reads estado and the views of the
        // layout set here.
        mDatosIniciales(getClass().getSimpleName());

        addComponentes();
    }

    @Override
    protected void mDatosIniciales(String sClase) {
        super.mDatosIniciales(sClase);
        vm = new VMEditor(this);
        estado = vm.estado;
        // The theme is applied before setContentView so the layout is inflated with it.
        setTheme(estado.iResTema);
        setContentView(R.layout.a_generico);
    }

    @Override
    protected void addComponentes() {
        super.addComponentes();

        try {
            // Reads the session's content; any exception in this setup is caught below and shown
            // as a message instead of stopping the screen.
            tbHerramientas.setTitle(oSesion.getoContenido().sNombre);
            setSupportActionBar(tbHerramientas);

            fEdicionContenidoDetalle = new FEdicionContenidoDetalle();

            adaptaPagina.addFragment(fEdicionContenidoDetalle, estado.textoRecurso.sContenido);

            vpPaginaContenedor.setAdapter(adaptaPagina);
            // There is only one page, so the tab strip is hidden.
            tlPestanas.setVisibility(View.GONE);

            btnFlotante.setOnClickListener(this);
            // The listener is set even though the button starts hidden, so onClick still works if
            // the button is shown later; mAjustes hides it again.
            btnFlotante.setVisibility(View.GONE);

            // When the edit tutorial preference is on, help opens at once, the same as choosing
            // the help item.
            if (SPreferencesApp.getInstance(this).getObjTutorial().bEdicion) {
                llAyuda.setVisibility(View.VISIBLE);
                new PTutorial(this, 3);
            }
        } catch (Exception e) {
            mMensajeExcepxion(e.getMessage());
        }
        mLog("Salio");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.m_edicion_detalle, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item (such as Home/Up) closes the editor
        int id = item.getItemId();

        // The keyboard is hidden first. A failed validation shows the required-field message, and
        // no dialog opens.
        if (id == R.id.itmGuardar) {
            modelo.mQuitarTeclado(this);
            if (fEdicionContenidoDetalle.mValidar()) {
                dGuardar = new FDConfirmar();
                dGuardar.setsMensaje(estado.textoRecurso.sGuardarPregunta);
                // The dialog is kept in dGuardar because onDialogPositiveClick matches the
                // confirmed dialog by reference, not by tag.
                dGuardar.show(getSupportFragmentManager(), estado.textoRecurso.sGuardar);
            } else {
                mMensajeExcepxion(estado.textoRecurso.sCampoObligatorio);
            }
        } else if (id == R.id.itmEliminar) {
            modelo.mQuitarTeclado(this);

            dEliminar = new FDConfirmar();
            dEliminar.setsMensaje(estado.textoRecurso.sEliminarPregunta);
            dEliminar.show(getSupportFragmentManager(), estado.textoRecurso.sEliminar);
        } else if (id == R.id.itmAyuda) {
            new PTutorial(this, 3);
            llAyuda.setVisibility(View.VISIBLE);
        } else {
            this.finish();
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == btnFlotante) {
            // Same path as the save item, but a failed validation shows no message here.
            if (fEdicionContenidoDetalle.mValidar()) {
                dGuardar = new FDConfirmar();
                dGuardar.setsMensaje(estado.textoRecurso.sGuardarPregunta);
                dGuardar.show(getSupportFragmentManager(), estado.textoRecurso.sGuardar);
            }
        }
    }

    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        // Only the save dialog is matched here; any other confirmed dialog does nothing.
        if (dialog == dGuardar) {
            try {
                // The form is copied into the session's detail, which belongs to the content's
                // list; EditorContenido saves it with the content.
                fEdicionContenidoDetalle.mAsignarObjeto();
                // The flag is set only after the copy succeeds. If mAsignarObjeto throws, the
                // screen stays open and shows the error.
                oSesion.setbActualizar(true);
                this.finish();
            } catch (Exception e) {
                mMensajeExcepxion(e.getMessage());
            }
        }
    }

    @Override
    public void mAjustes() {
        super.mAjustes();
        // Hands the session's server path to the form as the image.
        fEdicionContenidoDetalle.setRutaImagen(oSesion.getsRutaServidor());
        btnFlotante.setVisibility(View.GONE);
        mLog("Salio");
    }

    @Override
    public void mRefrescar() {
        super.mRefrescar();

        // The title and form are read again from the session, so changes made elsewhere to the
        // content or detail appear on refresh.
        tbHerramientas.setTitle(oSesion.getoContenido().sNombre);
        setSupportActionBar(tbHerramientas);

        fEdicionContenidoDetalle.mCargarContenido();

        mLog("Salio");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            try {
                Uri selectedImage = data.getData();
                // The name test uses contains, not endsWith. "Photo.JPG" becomes "photo.jpg" and
                // counts as an image, as does "a.jpg.txt". "notes.pdf" goes to setRuta instead.
                if ((selectedImage != null) && (getBaseContext() != null)) {
                    // Image files set the image path, anything else the content path
                    if (selectedImage.getLastPathSegment().toLowerCase(Locale.ROOT).contains(".jpeg")
                            || selectedImage.getLastPathSegment().toLowerCase(Locale.ROOT).contains(".jpg")
                            || selectedImage.getLastPathSegment().toLowerCase(Locale.ROOT).contains(".png")
                            || selectedImage.getLastPathSegment().toLowerCase(Locale.ROOT).contains(".gif")
                            || selectedImage.getLastPathSegment().toLowerCase(Locale.ROOT).contains(".bmp")
                            || selectedImage.getLastPathSegment().toLowerCase(Locale.ROOT).contains(".tif")
                            || selectedImage.getLastPathSegment().toLowerCase(Locale.ROOT).contains(".psd")
                            || selectedImage.getLastPathSegment().toLowerCase(Locale.ROOT).contains(".svg")) {
                        // The image is stored on the detail being edited as well as shown in
                        // the fragment.
                        oSesion.getoDetalle().sImagen = selectedImage.toString();
                        fEdicionContenidoDetalle.setRutaImagen(selectedImage.toString());
                    } else {
                        // Other files only change the form's path field; the session detail
                        // receives it when the form is copied on save.
                        fEdicionContenidoDetalle.setRuta(selectedImage.toString());
                    }
                } else {
                    // Shown when the result has no URI.
                    mMensajeExcepxion("data = NULL");
                }
            } catch (Exception e) {
                mMensajeExcepxion(e.getMessage());
            }
        }
    }
}
