/*
 * Edits one content and its list of details. On creation it loads the content selected by the
 * intent extras into the view model state and the session, then shows a form fragment for the
 * content's common fields and a paged list fragment for its details, and wires the footer, menu
 * and floating button. Save, publish and delete each ask for confirmation first (except footer
 * save). Accepting starts HiloGuardar or HiloEliminar, and mGuardar and mEliminar override the
 * base activity's hooks that do the database work. Images picked from the gallery or camera are
 * written to the cache and handed to HiloGuardarImagen. mAjustes and mRefrescar then refresh the
 * title, images and detail list from the session, which carries the active content, detail,
 * template and picked image between this screen, its fragments and EditorDetalle.
 */
package top.selvizo.ui._06_editor;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Locale;

import top.selvizo.activity.R;
import top.selvizo.data.hilo.HiloEliminar;
import top.selvizo.data.hilo.HiloGuardar;
import top.selvizo.data.hilo.HiloGuardarImagen;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.modelo.sql.ObjPublicacion;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MDetalle;
import top.selvizo.data.source.basedatos.MPublicacion;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui.App;
import top.selvizo.ui.Modelo;
import top.selvizo.ui._07_edicion.FDImagenes;
import top.selvizo.ui.dialogo.FDConfirmar;
import top.selvizo.ui.dialogo.FDFecha;
import top.selvizo.ui.dialogo.FDNuevaPublicacion;
import top.selvizo.ui.fragmento.PTutorial;
import top.selvizo.ui.interfaces.IDateSetListener;

/**
 * Implements IDateSetListener so the FDFecha date dialogs report the picked date back through
 * onDateSet.
 */
public class EditorContenido extends App implements  IDateSetListener {
    private VMEditor vm;
    /**
     * Kept as fields so onDialogPositiveClick can tell by identity which confirmation was
     * accepted; each click replaces the previous instance.
     */
    private FDConfirmar dPublicar, dGuardar, dEliminar;
    private FLEditor flEditor;
    private FragmentTransaction fragmentTransaction;
    private FEdicionContenido fEdicionContenido;
    /**
     * Taken from the view model; holds the active content with its detail list, the text
     * resources, the theme, and the active user and profile.
     */
    private EEditor estado;
    /**
     * Result message set by mGuardar and shown, then reset to empty, by mAjustes.
     */
    private String sMensaje;
    /**
     * Footer order matters because onClick compares by index: 0 delete, 1 add detail, 2 save, 3
     * publish.
     */
    private TextView[] txtPies;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //
        setiResImagenMenu(R.drawable.i_atras);  //SETEAR IMAGEN DEL BOTON DEL MENU
        setiResImagenBoton(R.drawable.i_agregar); //SETEAR IMAGEN DEL FLOAT BUTTOM
        //
        mDatosIniciales(this.getClass().getSimpleName());  //DATOS INICIALES
        addComponentes();   //ADD COMPONENTES
    }//onCreate

    @Override
    protected void mDatosIniciales(String sClase) {
        super.mDatosIniciales(sClase);
        //
        vm = new VMEditor(this);
        estado = vm.estado;
        // The theme is applied before setContentView because Android only applies a theme to views
        // inflated after it is set; VMEditor must exist first since the theme comes from its
        // state.
        setTheme(estado.iResTema);   //ASIGNAR TEMA A LA VENTANA
        setContentView(R.layout.a_edicion); //ESTABLECER LA VISTA
        //SETEAR PARAMETROS PARA EDICION CONTENIDO (INCLUYE CARGAR LOS DETALLES)
        int iParametro = getIntent().getExtras() == null ? 0 : getIntent().getExtras().getInt("parametro");
        int iParametro2 = getIntent().getExtras() != null ? getIntent().getExtras().getInt("parametro2") : 0;
        vm.mCargarContenido(this,iParametro2,iParametro);
        // The form (FEdicionContenido), the save, the delete and EditorDetalle all work on the
        // session's content.
        oSesion.setoContenido(estado.oContenidoActivo.oContenido);
        // Images chosen while editing another content are not this one's.
        oSesion.setoImagenSubida(null);
        oSesion.setoImagenMarco(null);
        oSesion.setoImagenDecoracion(null);
        sMensaje = "";  //LIMPIAR VARIABLE
        //
        mLog("Salio");
    }//mDatosIniciales

    @Override
    protected void addComponentes() {
        super.addComponentes();
        //COMPONENTES DE EDICION DE CONTENIDO
        tbHerramientas.setTitle(estado.oContenidoActivo.oContenido.sNombre);
        setSupportActionBar(tbHerramientas);
        //
        fEdicionContenido = new FEdicionContenido(); //INICIALIZAR FRAGMENTO FEDICIONCONTENIDO
        flEditor = new FLEditor(); //INICIALIZAR FRAGMENTO FLEDITOR
        flEditor.setLstDetalles(estado.oContenidoActivo.lstDetalles); //CARGAR LISTA DE DETALLES
        //
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.ll_fContenido, fEdicionContenido);
        fragmentTransaction.commit();
        //
        adaptaPagina.addFragment(flEditor, estado.textoRecurso.sDetalle);	//cargar fragmento
        vpPaginaContenedor.setAdapter(adaptaPagina);
        //
        btnFlotante.setOnClickListener(this);
        //
        if(SPreferencesApp.getInstance(this).getObjTutorial().bEdicion){
            llAyuda.setVisibility(View.VISIBLE);
            new PTutorial(this,3);
        }
        //
        mConfigurarPie();
        //
        mLog("Salio");
    }//addComponente

    private void mConfigurarPie() {
        txtPies = new TextView[4];
        txtPies[0] = findViewById(R.id.txtEliminar);
        txtPies[1] = findViewById(R.id.txtAgregar);
        txtPies[2] = findViewById(R.id.txtGuardar);
        txtPies[3] = findViewById(R.id.txtPublicar);
        //ASIGANAR CLIC PIE
        for (TextView view:txtPies) {
            view.setOnClickListener(this);
            view.setTextSize(estado.oUsuarioActivo.getiLetraD());
        }
        //MOSTRAR BOTON ELIMINAR SOLO EXISTENCIA CONTENIDO
        if(estado.oContenidoActivo.oContenido.iId > 0) txtPies[0].setVisibility(View.VISIBLE);
        else txtPies[0].setVisibility(View.GONE);
    }//mConfigurarPie

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.m_edicion_contenido, menu);
        return true;
    }//onCreateOptionsMenu

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Save and publish both require the form's mValidar to pass before the confirmation opens;
        // otherwise only the required-field message is shown.
        if (id == R.id.itmGuardar) { //GUARDAR CONTENIDO
            modelo.mQuitarTeclado(this);	//QUITAR TECLADO
            //VALIDAR EXISTAN LOS DATOS OBLIGATOTIOS EN COMUN
            if(fEdicionContenido.mValidar()) {
                dGuardar = new FDConfirmar();
                dGuardar.setsMensaje(estado.textoRecurso.sGuardarPregunta);
                dGuardar.show(getSupportFragmentManager(), estado.textoRecurso.sGuardar);
            }else mMensajeExcepxion(estado.textoRecurso.sCampoObligatorio);
        }else if (id == R.id.itmPublicar) {  //PUBLICAR CONTENIDO
            modelo.mQuitarTeclado(this);	//QUITAR TECLADO
            //VALIDAR EXISTA LA PUBLICACION
            if(fEdicionContenido.mValidar()) {
                dPublicar = new FDConfirmar();
                dPublicar.setsMensaje(estado.textoRecurso.sPublicarPregunta);
                dPublicar.show(getSupportFragmentManager(), estado.textoRecurso.sPublicar);
            }else mMensajeExcepxion(estado.textoRecurso.sCampoObligatorio);
        }else if (id == R.id.itmEliminar) {	//ELIMINAR CONTENIDO
            modelo.mQuitarTeclado(this);
            dEliminar = new FDConfirmar();
            dEliminar.setTipo(this,2);
            dEliminar.show(getSupportFragmentManager(), dEliminar.getsTag());
        }else if (id == R.id.itmAyuda){
            new PTutorial(this,3);
            llAyuda.setVisibility(View.VISIBLE);
        }else {//RETORNAR A LA PANTALLA PRINCIPAL
            oSesion.setbActualizar(true);
            finish();
        }
        return true;
    }//onOptionsItemSelected

    @Override
    public void onClick(View view) {
        // The new empty detail is appended before EditorDetalle opens, so onResume's refresh shows
        // whatever EditorDetalle wrote into it.
        if(view == btnFlotante){
            //CREAR LA VENTANA DETALLES TIPO TILULO
            // The new detail joins the list; EditorDetalle fills it in through the session.
            ObjDetalle oDetalle = new ObjDetalle();
            estado.oContenidoActivo.lstDetalles.add(oDetalle);
            oSesion.setoDetalle(oDetalle);
            modelo.mIrActivity(EditorDetalle.class,1);
        }else if (view == txtPies[0]) { //eliminarContenido
            modelo.mQuitarTeclado(this);
            dEliminar = new FDConfirmar();
            dEliminar.setTipo(this,2);
            dEliminar.setsMensaje(estado.textoRecurso.sEliminarPregunta);
            dEliminar.show(getSupportFragmentManager(), dEliminar.getsTag());
        }else if (view == txtPies[1]) {   //AGREGAR DETALLE EN LA LISTA DETALLES
            modelo.mQuitarTeclado(this);
            // Unlike the floating button, this adds an empty detail shown in place, without
            // opening EditorDetalle.
            estado.oContenidoActivo.lstDetalles.add(new ObjDetalle()); //AGREGAR DETALLE VACIO
            flEditor.mActualizar();
        }else if (view == txtPies[2]) { //GUARDAR
            // The footer save starts the save thread directly, without validation or a
            // confirmation dialog.
            new HiloGuardar().execute();
        }else if (view == txtPies[3]) { //PUBLICAR
            // bPublicar is set before validation; the menu publish sets it only in
            // onDialogPositiveClick.
            oSesion.setbPublicar(true);
            modelo.mQuitarTeclado(this);
            //VALIDAR EXISTA LA PUBLICACION
            if(fEdicionContenido.mValidar()) {
                dPublicar = new FDConfirmar();
                dPublicar.setsMensaje(estado.textoRecurso.sPublicarPregunta);
                dPublicar.show(getSupportFragmentManager(), estado.textoRecurso.sPublicar);
            }else mMensajeExcepxion(estado.textoRecurso.sCampoObligatorio);
        }
    }//onClick

    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        mCrearLog(getLocalClassName(), "onDialogPositiveClick", "Entro");
        //
        if (dialog == dGuardar) { //GUARDAR
            new HiloGuardar().execute();
        }else if (dialog == dPublicar) {    //PUBLICAR
            oSesion.setbPublicar(true);
            new HiloGuardar().execute();
        }else if (dialog == dEliminar) {    //ELIMINAR
            new HiloEliminar().execute();
        }else if (dialog == getSupportFragmentManager().findFragmentByTag(estado.textoRecurso.sElegirPublicacion)) { //CREAR LA PUBLICACION
            FDNuevaPublicacion fd = (FDNuevaPublicacion) getSupportFragmentManager().findFragmentByTag(estado.textoRecurso.sElegirPublicacion);
            if(fd != null){
                ObjPublicacion From = new ObjPublicacion();
                From.iId = MPublicacion.getInstance(this).mSiguienteId();
                From.sNombre = fd.getPublicacion();
                From.iPer = estado.oPerfilActivo.oPerfil.iId;
                if (MPublicacion.getInstance(this).mGuardar(From) > 0) {
                    fEdicionContenido.mCargarCombo(); //CARGAR EL ARREGLO
                }else  mMensajeExcepxion(estado.textoRecurso.sGuardarError); //ERROR AL GUARDAR INFORMACION EN LA BASE DE DATOS
            }
        }else if(dialog == getSupportFragmentManager().findFragmentByTag(estado.textoRecurso.sEliminarDetalle)){
            // The detail to delete is the position the session stored; -1 means none. Resetting it
            // to -1 keeps a second confirmation from removing another item.
            if(oSesion.getiPosicion() > -1){
                estado.oContenidoActivo.lstDetalles.remove(oSesion.getiPosicion()); //ELIMINAR DE LA LISTA
                oSesion.setiPosicion(-1);
                flEditor.mActualizar(); //ACTUALIZAR LA LISTA DE DETALLES
            }
        }
    }//onDialogPositiveClick

    @Override
    public void mEliminar() {
        super.mEliminar();
        // A result above 0 counts as deleted: the session is flagged for refresh and the screen
        // closes. Otherwise an error is shown and the editor stays open.
        if (MContenido.getInstance(this).mEliminar(oSesion.getoContenido()) > 0){
            mMensajeExcepxion(estado.textoRecurso.sEliminadoExito);
            oSesion.setbActualizar(true);
            //retornar
            mLog("Salio");
            finish();
        }else mMensajeExcepxion(estado.textoRecurso.sError);
    }//mEliminar

    @Override
    public void mGuardar() {
        super.mGuardar();
        //
        try{
        // Order matters: the form first copies its values into the session content, then template
        // 1 overrides name and description from the first detail, and only then is the content
        // saved.
        fEdicionContenido.mAsignarObjeto();  //ASIGNAR VALORES COMUNES AL OBJETO CONTENIDO
        mConfigurarContenido();  //ASIGNAR LOS VALORES DEL PRIMER DETALLE AL CONTENIDO
        //
        if(MContenido.getInstance(this).mGuardar(oSesion.getoContenido()) > 0){ //GUARDAR CONTENIDO
            //GUARDAR DETALLES
            for(int item = 0; item < estado.oContenidoActivo.lstDetalles.size(); item++) {
                ObjDetalle Detalle = estado.oContenidoActivo.lstDetalles.get(item);
                Detalle.iPCo = oSesion.getoContenido().iId;
                Detalle.iPer = oSesion.getoContenido().iPer;
                //GUARDAR
                switch (oSesion.getoPlantilla().iId) {
                    case 2:
                        if(Detalle.iTCD == 10 || Detalle.iTCD == 12 || Detalle.iTCD == 13) {
                            // A null name would throw NullPointerException here, which the catch
                            // below turns into the save-error message.
                            if (!Detalle.sNombre.isEmpty())
                                MDetalle.getInstance(this).mGuardar(Detalle);
                        }else MDetalle.getInstance(this).mGuardar(Detalle);
                        break;
                    case 3:
                        if (!Detalle.sNombre.isEmpty())
                            MDetalle.getInstance(this).mGuardar(Detalle);
                        break;
                    case 5:
                        if (Detalle.iTCD == 13 && !Detalle.sDescripcion.isEmpty())
                            MDetalle.getInstance(this).mGuardar(Detalle);
                        else MDetalle.getInstance(this).mGuardar(Detalle);
                        break;
                    case 6:
                        if (Detalle.iTCD == 15 && !Detalle.sDescripcion.isEmpty())
                            MDetalle.getInstance(this).mGuardar(Detalle);
                        else MDetalle.getInstance(this).mGuardar(Detalle);
                        break;
                    case 7:
                        if(Detalle.iTCD == 14 && !Detalle.sImagen.isEmpty())
                            MDetalle.getInstance(this).mGuardar(Detalle);
                        else MDetalle.getInstance(this).mGuardar(Detalle);
                        break;
                    default:
                        MDetalle.getInstance(this).mGuardar(Detalle);
                        break;
                }
            }
            // The message is not shown here; mAjustes shows it and then clears it.
            sMensaje = estado.textoRecurso.sGuardarExito;  //GUARDADO CON EXITO
            mActualizaContenidos();
        }else  sMensaje = estado.textoRecurso.sGuardarError; //ERROR GUARDAR
        }catch (Exception e){
            mLog(e.getMessage());
            sMensaje = estado.textoRecurso.sGuardarError; //ERROR GUARDAR
        }
        //
        mLog("Salio");
    }//mGuardar

    private void mActualizaContenidos() {
        oSesion.setbActualizar(true);
    }//mActualizaContenidos

    private void mConfigurarContenido() {
        // Only template 1 copies the first detail's name and description into the content; an
        // empty list makes get(0) throw IndexOutOfBoundsException.
        if(oSesion.getoPlantilla().iId == 1){
            ObjDetalle objDetalle = estado.oContenidoActivo.lstDetalles.get(0);
            oSesion.getoContenido().sNombre = objDetalle.sNombre;
            oSesion.getoContenido().sDescripcion = objDetalle.sDescripcion;
        }
    }//mConfigurarContenido

    @Override
    public void mAjustes() {
        super.mAjustes();
        //
        tbHerramientas.setTitle(oSesion.getoContenido().sNombre);
        setSupportActionBar(tbHerramientas);
        //
        switch (oSesion.getiOpcionImagen()){ //cuando llama od detalle actualizar la imagen
            case 0: fEdicionContenido.mCargarImagenes(); break;
            case 1:
                try{
                    oSesion.getoDetalle().sImagen = oSesion.getoImagenDetalle().sRuta;
                    flEditor.mActualizar();
                }catch (Exception e){
                    mMensajeExcepxion(e.getMessage());
                }
                break;
        }//switch
        //MENSAJES RECUPERADOS DE OTRAS VENTANAS
        mMensajeExcepxion(sMensaje);
        sMensaje = "";  //LIMPIAR VARIABLE
        //
        mLog("Salio");
    }//mAjustes

    @Override
    public void mRefrescar() {
        super.mRefrescar();
        //
        tbHerramientas.setTitle(oSesion.getoContenido().sNombre);
        setSupportActionBar(tbHerramientas);
        //
        fEdicionContenido.mCargarImagenes();
        //ACTUALIZA INFORMACION DETALLES
        mActualizaImagenDetalle();
        //ACTUALIZAR LA INFORMACION DEL DIALOGO
        try{
            // Closes the image dialog found by its tag once the images are reloaded; a lookup or
            // cast failure is ignored.
            FDImagenes fd = (FDImagenes) getSupportFragmentManager().findFragmentByTag(estado.textoRecurso.sRutaImagen);
            if(fd != null) fd.dismiss();  //CERRAR EL DIALOGO
        }catch (Exception ignored){}
        //
        mLog("Salio");
    }//mRefrescar

    private void mActualizaImagenDetalle() {
        // Applies the picked image only when both an image and a detail are in the session. It
        // then clears the image and the server path so a later refresh does not apply them again.
        // The list is refreshed either way.
        if(oSesion.getoImagenDetalle() != null && oSesion.getoDetalle() != null){
            oSesion.getoDetalle().sImagen = oSesion.getoImagenDetalle().sRuta;
            oSesion.setoImagenDetalle(null);
            oSesion.setsRutaServidor("");  //LIMPIAR LA VARIABLE
            flEditor.mActualizar(); //ACTUALIZAR LA LISTA DE DETALLES
        } else flEditor.mActualizar(); //ACTUALIZAR LA LISTA DE DETALLES

    }//mActualizaImagenDetalle

    @Override //Fecha Dialogo
    public void onDateSet(FDFecha Dialog, int year, int monthOfYear, int dayOfMonth) {
        try{
            mCrearLog(getClass().getSimpleName(), "onDateSet", "Entro");
            //
            if (Dialog == getSupportFragmentManager().findFragmentByTag("fecha1")) {  //MEJORAR YA QUE LAS ETIQUETAS NO SIEMPRE SERAN FIJAS
                String dia = "" + (dayOfMonth < 10 ? "0" : "") + dayOfMonth;	//DIA
                String mes = "" + (monthOfYear >= 10 ? "" : "0") + monthOfYear;	//MES
                fEdicionContenido.setFechaInicial(year + "/" + mes + "/" + dia);
                fEdicionContenido.setFechaFinal(year + "/" + mes + "/" + dia);
            } else if (Dialog == getSupportFragmentManager().findFragmentByTag("fecha2")) {
                String dia = "" + (dayOfMonth < 10 ? "0" : "") + dayOfMonth;	//DIA
                String mes = "" + (monthOfYear >= 10 ? "" : "0") + monthOfYear;	//MES
                fEdicionContenido.setFechaFinal(year + "/" + mes + "/" + dia);
            }
            //
            mLog("Salio");
        }catch (Exception e){
            mLogExcepcion(e.getMessage());
        }
    }//onDateSet

    @Override
    protected void onResume() {
        super.onResume();
        // Shows what EditorDetalle wrote into the list's details.
        flEditor.mActualizar();
        mLog("Salio");
    }//onResume

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //
        if (resultCode == RESULT_OK) {
            try{
                // Gallery: when the last path segment contains one of the listed extensions, the
                // image path decodes, scales and re-encodes it as PNG. Any other file goes through
                // setRutaArchivo, which uploads it unchanged. A null last segment throws and
                // reaches the catch.
                if (requestCode == 2) {  //GALERIA
                    Uri selectedImageUri = data.getData();
                    if (selectedImageUri != null && getBaseContext() != null) {
                        if(selectedImageUri.getLastPathSegment().toLowerCase(Locale.ROOT).contains(".jpeg") ||
                                selectedImageUri.getLastPathSegment().contains(".jpg") ||
                                selectedImageUri.getLastPathSegment().contains(".png") ||
                                selectedImageUri.getLastPathSegment().contains(".gif") ||
                                selectedImageUri.getLastPathSegment().contains(".bmp") ||
                                selectedImageUri.getLastPathSegment().contains(".tif") ||
                                selectedImageUri.getLastPathSegment().contains(".psd") ||
                                selectedImageUri.getLastPathSegment().contains(".svg")) //"imagen"
                            setRutaImagen(selectedImageUri.toString());
                        else setRutaArchivo(selectedImageUri.toString());  //"comprimido"
                    }else mMensajeExcepxion("data = NULL");
                }else if (requestCode == 3) { //camara
                    // Get the Image from data
                    Bundle extras = data.getExtras();
                    // Camera: the result bitmap is resized to the model's image width and height
                    // and passed to the private bitmap overload.
                    Bitmap Imagen = (Bitmap) extras.get("data");
                    setRutaImagen(oSesion.getModelo().mRedimencionarImagen(Imagen,Modelo.ANCHO_IMAGEN,Modelo.ALTO_IMAGEN));
                }
            }catch(Exception e) {
                mMensajeExcepxion(e.getMessage());
            }
        }
    }//onActivityResult

    /**
     * A null or empty value is ignored. A content address is first copied into the cache folder;
     * any other string is used as a file path exactly as given. The file is sent to the upload thread.
     */
    public void setRutaArchivo(String sValor) {
        oSesion.getoActivity().mCrearLog(this.getClass().getSimpleName(),"setRutaImagen(sValor)","Entro");
        oSesion.getoActivity().mLog("setRutaArchivo:" + sValor);
        //
        if(sValor != null && !sValor.isEmpty()) {
            try {
                File rutaImagenFile = sValor.startsWith("content:") ? mCopiarContenido(Uri.parse(sValor)) : new File(sValor);
                //
                oSesion.getoActivity().mLog("HiloGuardarArchivo: " + rutaImagenFile.getAbsolutePath());
                // For a content address this is the cache copy, not the original document.
                new HiloGuardarImagen(rutaImagenFile).execute();
            } catch (Exception e) {
                oSesion.getoActivity().mMensajeExcepxion("setRutaImagen: " + e.getMessage());
            }
        }
        oSesion.getoActivity().mLog("Salio");
    }//setRutaArchivo

    /**
     * The cache name starts as "archivo" plus the timestamp and is replaced by the provider's
     * display name when one exists. getName keeps only its last path part, so the copy always
     * lands directly in the cache folder, and a later copy with the same display name overwrites
     * the earlier one.
     */
    private File mCopiarContenido(Uri uri) throws IOException {
        String sNombre = "archivo" + mFechaHora();
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null)
                sNombre = new File(cursor.getString(0)).getName();
        }
        File archivo = new File(getCacheDir(), sNombre);
        // Both streams close through try-with-resources. A null input stream raises IOException
        // carrying the URI text, and the copy loops over 8192-byte chunks until read returns -1.
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(archivo)) {
            if (in == null) throw new IOException(uri.toString());
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        }
        return archivo;
    }//mCopiarContenido

    public void setRutaImagen(String sValor) {
        oSesion.getoActivity().mCrearLog(this.getClass().getSimpleName(),"setRutaImagen(sValor)","Entro");
        oSesion.getoActivity().mLog("setRutaImagen:" + sValor);
        //
        if(sValor != null && !sValor.isEmpty()) {
            try {
                //Obtener el mapa de bits en un tamaño adecuado para la vista
                oSesion.getoActivity().mLog("Leer imagen: " + sValor);
                // The bitmap is read already scaled to the model's width and height, then written
                // as PNG under the cache folder "imagenes", named with the profile name plus the
                // timestamp, before the upload thread is started with that file.
                Bitmap bitmapImagen = oSesion.getModelo().mLeerImagen(getApplicationContext(), sValor, Modelo.ANCHO_IMAGEN, Modelo.ALTO_IMAGEN);
                //GUARDAR LA RUTA
                String sCarpetaImagen = "imagenes";
                String sNombreImagen = estado.oPerfilActivo.oPerfil.sNombre + mFechaHora() + ".png";
                File rutaImagenFile = oSesion.getModelo().mGuardarBitmapCache(bitmapImagen,sCarpetaImagen,sNombreImagen);
                //
                oSesion.getoActivity().mLog("HiloGuardarImagen: " + rutaImagenFile.toString());
                new HiloGuardarImagen(rutaImagenFile).execute();
            } catch (Exception e) {
                oSesion.getoActivity().mMensajeExcepxion("setRutaImagen: " + e.getMessage());
            }
        }
        oSesion.getoActivity().mLog("Salio");
     }//setRutaImagen

    /**
     * Same cache-and-upload steps as the string overload, minus the read; used only for the camera
     * result.
     */
    private void setRutaImagen(Bitmap Imagen) {
        oSesion.getoActivity().mCrearLog(this.getClass().getSimpleName(),"setRutaImagen(bitmap)","Entro");
        try {
            oSesion.getoActivity().mLog("Foto camara... ");
            //
            String sCarpetaImagen = "imagenes";
            String sNombreImagen = estado.oPerfilActivo.oPerfil.sNombre + mFechaHora() + ".png";
            File rutaImagenFile = oSesion.getModelo().mGuardarBitmapCache(Imagen,sCarpetaImagen,sNombreImagen);
            //
            oSesion.getoActivity().mLog("HiloGuardarImagen: " + rutaImagenFile.toString());
            new HiloGuardarImagen(rutaImagenFile).execute();
        } catch (Exception e){
            oSesion.getoActivity().mMensajeExcepxion(e.getMessage());
        }
        oSesion.getoActivity().mLog("Salio");
    }//setRutaImagen

    /**
     * Builds the timestamp used in image file names. Calendar months start at 0, hence the +1.
     * Month and day are padded to two digits, and so are hour (0 to 23), minute and second.
     */
    public String mFechaHora(){
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1; //months start at 0
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        //
        StringBuilder dateTime = new StringBuilder();
        dateTime.append(year);
        dateTime.append(month < 10 ? "0" + String.valueOf(month) : String.valueOf(month));
        dateTime.append(day < 10 ? "0" + String.valueOf(day) : String.valueOf(day));
        // Locale.US keeps the digits in the file name ASCII whatever the device locale. For
        // example hour 9, minute 5 and second 7 append "090507" after the year, month and day.
        dateTime.append(String.format(Locale.US, "%02d%02d%02d", hour, minute, second));
        return  dateTime.toString();
    }//mFechaHora
    
}//EditorContenido
